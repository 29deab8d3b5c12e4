package app.remote.dto;

import I4.X_2;
import I4.i0_2;

/**
 * Registering these two names in this order fixes their indices: clientPingId is 0 and reason is
 * 1. Encoding and decoding below use the same numbers.
 */
public final class RejectedPingSerializer implements I4.A_2 {

    public static final RejectedPingSerializer INSTANCE;
    private static final G4.g_2 descriptor;

    static {
        INSTANCE = new RejectedPingSerializer();
        final X_2 serialClassDesc = new X_2("dev.tormemex.data.remote.RejectedPingDto", INSTANCE, 2);
        serialClassDesc.m("clientPingId", false);
        serialClassDesc.m("reason", false);
        descriptor = serialClassDesc;
    }

    @Override
    public final void a(final K4.r_2 encoder, final Object o) {
        final RejectedPingDto rejectedPingDto = (RejectedPingDto) o;
        k4.i_2.e(rejectedPingDto, "value");
        final G4.g_2 descriptor = RejectedPingSerializer.descriptor;
        final K4.r_2 composite = encoder.a(descriptor);
        // The fields are written in index order, 0 then 1, matching the order registered on the
        // descriptor.
        composite.s(descriptor, 0, rejectedPingDto.clientPingId);
        composite.s(descriptor, 1, rejectedPingDto.reason);
        composite.t(descriptor);
    }

    @Override
    public final E4.a_2[] b() {
        final i0_2 stringSerializer = i0_2.a;
        return new E4.a_2[] { stringSerializer, stringSerializer };
    }

    @Override
    public final Object c(final H4.b_2 decoder) {
        final G4.g_2 descriptor = RejectedPingSerializer.descriptor;
        final H4.a_2 composite = decoder.r(descriptor);
        String clientPingId = null;
        String reason = null;
        // bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
    decodeLoop:
        while (reading) {
            // -1 ends the loop and 0 or 1 set one bit each. Any other index throws E4.i_2 instead
            // of being skipped.
            final int m = composite.m(descriptor);
            switch (m) {
                case -1: {
                    reading = false;
                    continue decodeLoop;
                }
                case 0: {
                    clientPingId = composite.f(descriptor, 0);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    reason = composite.f(descriptor, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                default: {
                    throw new E4.i_2(m);
                }
            }
        }
        composite.t(descriptor);
        // The constructor enforces the required fields. If only clientPingId arrived, seen is 0x1
        // and construction fails.
        return new RejectedPingDto(seen, clientPingId, reason);
    }

    @Override
    public final G4.g_2 d() {
        return RejectedPingSerializer.descriptor;
    }
}
