package app.remote.dto;

import I4.X_2;
import I4.i0_2;

/**
 * Element indexes 0..6 follow the order of the names added in the static block. The encoder, the
 * decoder and b() all depend on that order.
 */
public final class PairDeviceRequestDtoSerializer implements I4.A_2 {

    public static final PairDeviceRequestDtoSerializer INSTANCE = new PairDeviceRequestDtoSerializer();
    private static final G4.g_2 descriptor;

    static {
        // The count 7 matches the seven names added below. The serial name is this string and does
        // not follow this class's Java package.
        X_2 pluginDescriptor = new X_2(
            "dev.tormemex.data.remote.PairDeviceRequestDto", INSTANCE, 7);
        // false marks pairingCode and androidId as required. The five device fields are optional.
        pluginDescriptor.m("pairingCode", false);
        pluginDescriptor.m("androidId", false);
        pluginDescriptor.m("model", true);
        pluginDescriptor.m("manufacturer", true);
        pluginDescriptor.m("osVersion", true);
        pluginDescriptor.m("appVersion", true);
        pluginDescriptor.m("fcmToken", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public void a(K4.r_2 encoder, Object o) {
        final PairDeviceRequestDto pairDeviceRequestDto = (PairDeviceRequestDto) o;
        k4.i_2.e(pairDeviceRequestDto, "value");
        G4.g_2 descriptor1 = descriptor;
        K4.r_2 output = encoder.a(descriptor1);
        output.s(descriptor1, 0, pairDeviceRequestDto.pairingCode);
        output.s(descriptor1, 1, pairDeviceRequestDto.androidId);
        // Optional fields are written only when non-null or when defaults must be encoded.
        if (output.u(descriptor1) || pairDeviceRequestDto.model != null) {
            output.n(descriptor1, 2, i0_2.a, pairDeviceRequestDto.model);
        }
        if (output.u(descriptor1) || pairDeviceRequestDto.manufacturer != null) {
            output.n(descriptor1, 3, i0_2.a, pairDeviceRequestDto.manufacturer);
        }
        if (output.u(descriptor1) || pairDeviceRequestDto.osVersion != null) {
            output.n(descriptor1, 4, i0_2.a, pairDeviceRequestDto.osVersion);
        }
        if (output.u(descriptor1) || pairDeviceRequestDto.appVersion != null) {
            output.n(descriptor1, 5, i0_2.a, pairDeviceRequestDto.appVersion);
        }
        if (output.u(descriptor1) || pairDeviceRequestDto.fcmToken != null) {
            output.n(descriptor1, 6, i0_2.a, pairDeviceRequestDto.fcmToken);
        }
        output.t(descriptor1);
    }

    @Override
    public E4.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        // Entries are positional: two plain string entries for the required fields, then five
        // wrapped entries for the nullable optional fields.
        return new E4.a_2[]{stringSerializer, stringSerializer, a.a_2.l(stringSerializer), a.a_2.l(stringSerializer), a.a_2.l(stringSerializer), a.a_2.l(stringSerializer), a.a_2.l(stringSerializer)};
    }

    @Override
    public Object c(H4.b_2 decoder) {
        G4.g_2 descriptor1 = descriptor;
        H4.a_2 input = decoder.r(descriptor1);
        boolean reading = true;
        int seen = 0;
        String pairingCode = null;
        String androidId = null;
        String model = null;
        String manufacturer = null;
        String osVersion = null;
        String appVersion = null;
        String fcmToken = null;
        // Loops until the input reports -1, and the object is built right after that, inside the
        // loop.
        while (true) {
            int index = input.m(descriptor1);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    pairingCode = input.f(descriptor1, 0);
                    // Each index sets bit 1 << index. For example, index 4 (osVersion) sets 16.
                    // The DTO constructor reads these bits to tell absent fields from present
                    // ones.
                    seen |= 1;
                    break;
                case 1:
                    androidId = input.f(descriptor1, 1);
                    seen |= 2;
                    break;
                case 2:
                    model = (String) input.c(descriptor1, 2, i0_2.a, model);
                    seen |= 4;
                    break;
                case 3:
                    manufacturer = (String) input.c(descriptor1, 3, i0_2.a, manufacturer);
                    seen |= 8;
                    break;
                case 4:
                    osVersion = (String) input.c(descriptor1, 4, i0_2.a, osVersion);
                    seen |= 16;
                    break;
                case 5:
                    appVersion = (String) input.c(descriptor1, 5, i0_2.a, appVersion);
                    seen |= 32;
                    break;
                case 6:
                    fcmToken = (String) input.c(descriptor1, 6, i0_2.a, fcmToken);
                    seen |= 64;
                    break;
                default:
                    // Any index outside 0..6 aborts decoding with an exception instead of skipping
                    // the field.
                    throw new E4.i_2(index);
            }
            if (!reading) {
                input.t(descriptor1);
                return new PairDeviceRequestDto(seen, pairingCode, androidId, model, manufacturer, osVersion, appVersion, fcmToken);
            }
        }
    }

    @Override
    public G4.g_2 d() {
        return descriptor;
    }
}
