package app.remote.dto;

import I4.X_2;
import I4.i0_2;

/**
 * All four elements are required, so the encoder writes every field unconditionally and the
 * decoder must see every bit.
 */
public final class PairDeviceResponseDtoSerializer implements I4.A_2 {

    public static final PairDeviceResponseDtoSerializer INSTANCE = new PairDeviceResponseDtoSerializer();
    private static final G4.g_2 descriptor;

    static {
        // The count 4 matches the four names below. Their order fixes indexes 0..3, which a(), b()
        // and c() use.
        X_2 pluginDescriptor = new X_2(
                "dev.tormemex.data.remote.PairDeviceResponseDto", INSTANCE, 4);
        pluginDescriptor.m("deviceToken", false);
        pluginDescriptor.m("deviceId", false);
        pluginDescriptor.m("vehicle", false);
        pluginDescriptor.m("config", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public void a(K4.r_2 encoder, Object value) {
        PairDeviceResponseDto pairDeviceResponseDto = (PairDeviceResponseDto) value;
        k4.i_2.e(pairDeviceResponseDto, "value");
        G4.g_2 descriptor1 = descriptor;
        K4.r_2 output = encoder.a(descriptor1);
        output.s(descriptor1, 0, pairDeviceResponseDto.deviceToken);
        output.s(descriptor1, 1, pairDeviceResponseDto.deviceId);
        // vehicle and config are nested objects, so each goes through its own serializer.
        output.o(descriptor1, 2, VehicleSummarySerializer.instance, pairDeviceResponseDto.vehicle);
        output.o(descriptor1, 3, DeviceConfigDtoSerializer.instance, pairDeviceResponseDto.config);
        output.t(descriptor1);
    }

    @Override
    public E4.a_2[] b() {
        i0_2 stringSerializer = i0_2.a;
        return new E4.a_2[]{stringSerializer, stringSerializer, VehicleSummarySerializer.instance, DeviceConfigDtoSerializer.instance};

    }

    @Override
    public Object c(H4.b_2 decoder) {
        G4.g_2 descriptor1 = descriptor;
        H4.a_2 input = decoder.r(descriptor1);
        boolean reading = true;
        int seen = 0;
        String deviceToken = null;
        String deviceId = null;
        VehicleSummaryDto vehicle = null;
        DeviceConfigDto config = null;
        // Reads until index -1. Each index i sets bit 1 << i, so a complete response gives seen =
        // 15.
        while (reading) {
            int index = input.m(descriptor1);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                deviceToken = input.f(descriptor1, 0);
                seen |= 1;
            } else if (index == 1) {
                deviceId = input.f(descriptor1, 1);
                seen |= 2;
            } else if (index == 2) {
                vehicle = (VehicleSummaryDto) input.o(descriptor1, 2, VehicleSummarySerializer.instance, vehicle);
                seen |= 4;
            } else if (index != 3) {
                // Unknown indexes throw instead of being skipped.
                throw new E4.i_2(index);
            } else {
                config = (DeviceConfigDto) input.o(descriptor1, 3, DeviceConfigDtoSerializer.instance, config);
                seen |= 8;
            }
        }
        input.t(descriptor1);
        return new PairDeviceResponseDto(seen, deviceToken, deviceId, vehicle, config);
    }

    @Override
    public G4.g_2 d() {
        return descriptor;
    }
}
