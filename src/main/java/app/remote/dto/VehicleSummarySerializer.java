package app.remote.dto;

import I4.X_2;
import I4.i0_2;

public final class VehicleSummarySerializer implements I4.A_2 {

    public static final VehicleSummarySerializer INSTANCE;
    private static final G4.g_2 descriptor;

    static {
        INSTANCE = new VehicleSummarySerializer();
        // The true flag sets name apart from id and plateNumber. It matches the 0x4 bit that
        // VehicleSummaryDto treats as optional.
        final X_2 serialClassDesc = new X_2("dev.tormemex.data.remote.VehicleSummaryDto", INSTANCE, 3);
        serialClassDesc.m("id", false);
        serialClassDesc.m("plateNumber", false);
        serialClassDesc.m("name", true);
        descriptor = serialClassDesc;
    }

    @Override
    public final void a(final K4.r_2 encoder, final Object o) {
        final VehicleSummaryDto vehicleSummaryDto = (VehicleSummaryDto) o;
        k4.i_2.e(vehicleSummaryDto, "value");
        final G4.g_2 descriptor = VehicleSummarySerializer.descriptor;
        final K4.r_2 composite = encoder.a(descriptor);
        composite.s(descriptor, 0, vehicleSummaryDto.id);
        composite.s(descriptor, 1, vehicleSummaryDto.plateNumber);
        // the optional name is skipped when null unless the encoder asks for it
        if (composite.u(descriptor) || vehicleSummaryDto.name != null) {
            final i0_2 stringSerializer = i0_2.a;
            composite.n(descriptor, 2, stringSerializer, vehicleSummaryDto.name);
        }
        composite.t(descriptor);
    }

    @Override
    public final E4.a_2[] b() {
        final i0_2 stringSerializer = i0_2.a;
        // Entry order must match indices 0, 1 and 2. Only the entry for name differs from the
        // other two.
        return new E4.a_2[] { stringSerializer, stringSerializer, a.a_2.l(stringSerializer) };
    }

    @Override
    public final Object c(final H4.b_2 decoder) {
        final G4.g_2 descriptor = VehicleSummarySerializer.descriptor;
        final H4.a_2 composite = decoder.r(descriptor);
        String name = null;
        String plateNumber = null;
        String id = null;
        // bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
    decodeLoop:
        while (reading) {
            final int m = composite.m(descriptor);
            switch (m) {
                case -1: {
                    reading = false;
                    continue decodeLoop;
                }
                case 0: {
                    id = composite.f(descriptor, 0);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    plateNumber = composite.f(descriptor, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                case 2: {
                    // Bit 0x4 is set whenever a name entry is read, even if its value is null.
                    name = (String)composite.c(descriptor, 2, i0_2.a, name);
                    seen |= 0x4;
                    continue decodeLoop;
                }
                default: {
                    throw new E4.i_2(m);
                }
            }
        }
        composite.t(descriptor);
        // The arguments go in the order id, plateNumber, name, which is not the order of the
        // locals above. With seen = 0x3 the result has a null name.
        return new VehicleSummaryDto(seen, id, plateNumber, name);
    }

    @Override
    public final G4.g_2 d() {
        return VehicleSummarySerializer.descriptor;
    }
}
