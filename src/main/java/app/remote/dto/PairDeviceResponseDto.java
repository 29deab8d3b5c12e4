package app.remote.dto;

import C.a0_2;

import I4.V_2;

import dev.tormemex.data.remote.PairDeviceResponseDto$Companion;

@E4.g_2
public final class PairDeviceResponseDto {

    public static final PairDeviceResponseDto$Companion Companion = new PairDeviceResponseDto$Companion();

    public final String deviceToken;
    public final String deviceId;
    public final VehicleSummaryDto vehicle;
    public final DeviceConfigDto config;

    /**
     * 15 = 1 + 2 + 4 + 8, so deviceToken, deviceId, vehicle and config must all have been decoded,
     * and none has a default. If the call returns, throw null stops construction with a
     * NullPointerException.
     */
    public PairDeviceResponseDto(int seen, String deviceToken, String deviceId, VehicleSummaryDto vehicle, DeviceConfigDto config) {
        if ((seen & 15) != 15) {
            V_2.f(seen, 15, PairDeviceResponseDtoSerializer.INSTANCE.d());
            throw null;
        } else {
            this.deviceToken = deviceToken;
            this.deviceId = deviceId;
            this.vehicle = vehicle;
            this.config = config;
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PairDeviceResponseDto) {
            PairDeviceResponseDto pairDeviceResponseDto = (PairDeviceResponseDto) o;
            String deviceToken = pairDeviceResponseDto.deviceToken;
            if (!k4.i_2.a(this.deviceToken, deviceToken)) {
                return false;
            } else if (!k4.i_2.a(deviceId, pairDeviceResponseDto.deviceId)) {
                return false;
            } else if (!k4.i_2.a(vehicle, pairDeviceResponseDto.vehicle)) {
                return false;
            } else if (!k4.i_2.a(config, pairDeviceResponseDto.config)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Every field is dereferenced directly, relying on the all-fields check in the constructor.
     * The field order matches equals.
     */
    public int hashCode() {
        int f = a0_2.f(deviceToken.hashCode() * 31, 31, deviceId);
        return config.hashCode() + ((vehicle.hashCode() + f) * 31);
    }

    public String toString() {
        return "PairDeviceResponseDto(deviceToken=" + deviceToken + ", deviceId=" + deviceId + ", vehicle=" + vehicle + ", config=" + config + ")";
    }
}
