package app.remote.dto;

import I4.X_2;
import I4.i0_2;

import java.util.List;

public final class ActiveScheduleSerializer implements I4.A_2 {

    public static final ActiveScheduleSerializer INSTANCE;
    private static final G4.g_2 descriptor;

    static {
        INSTANCE = new ActiveScheduleSerializer();
        // Four fields, all registered with false. Their indices are days 0, from 1, to 2 and
        // timezone 3.
        final X_2 serialClassDesc = new X_2("dev.tormemex.data.remote.ActiveScheduleDto", INSTANCE, 4);
        serialClassDesc.m("days", false);
        serialClassDesc.m("from", false);
        serialClassDesc.m("to", false);
        serialClassDesc.m("timezone", false);
        descriptor = serialClassDesc;
    }

    @Override
    public final void a(final K4.r_2 encoder, final Object o) {
        final ActiveScheduleDto activeScheduleDto = (ActiveScheduleDto) o;
        k4.i_2.e(activeScheduleDto, "value");
        final G4.g_2 descriptor = ActiveScheduleSerializer.descriptor;
        final K4.r_2 composite = encoder.a(descriptor);
        // days is encoded with ActiveScheduleDto.daysSerializers[0], the same object that b and c
        // use, so writing and reading stay consistent.
        composite.o(descriptor, 0, ActiveScheduleDto.daysSerializers[0], activeScheduleDto.days);
        composite.s(descriptor, 1, activeScheduleDto.from);
        composite.s(descriptor, 2, activeScheduleDto.to);
        composite.s(descriptor, 3, activeScheduleDto.timezone);
        composite.t(descriptor);
    }

    @Override
    public final E4.a_2[] b() {
        final E4.a_2[] serializers = ActiveScheduleDto.daysSerializers;
        final i0_2 stringSerializer = i0_2.a;
        // Entry order must match indices 0 to 3. Slot 0 is taken from ActiveScheduleDto so that a,
        // b and c share one instance.
        return new E4.a_2[] { serializers[0], stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final Object c(final H4.b_2 decoder) {
        final G4.g_2 descriptor = ActiveScheduleSerializer.descriptor;
        final H4.a_2 composite = decoder.r(descriptor);
        // Reading this field runs ActiveScheduleDto's static initializer first, so slot 0 is
        // already filled.
        final E4.a_2[] serializers = ActiveScheduleDto.daysSerializers;
        List days = null;
        String from = null;
        String to = null;
        String timezone = null;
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
                    days = (List)composite.o(descriptor, 0, serializers[0], days);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    from = composite.f(descriptor, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                case 2: {
                    to = composite.f(descriptor, 2);
                    seen |= 0x4;
                    continue decodeLoop;
                }
                case 3: {
                    timezone = composite.f(descriptor, 3);
                    // Bits 0x1 to 0x8 map to indices 0 to 3. Only when all four are set does the
                    // mask reach 0xF, the value the constructor requires.
                    seen |= 0x8;
                    continue decodeLoop;
                }
                default: {
                    throw new E4.i_2(m);
                }
            }
        }
        composite.t(descriptor);
        // For example, if timezone is missing, seen is 0x7 and the constructor rejects it.
        return new ActiveScheduleDto(seen, days, from, to, timezone);
    }

    @Override
    public final G4.g_2 d() {
        return ActiveScheduleSerializer.descriptor;
    }
}
