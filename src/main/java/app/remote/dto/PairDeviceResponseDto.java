/*
 * Holds the server's answer to a pairing request: a device token, a device ID, a vehicle summary
 * and a device config. The only constructor takes the seen mask produced by
 * PairDeviceResponseDtoSerializer and requires all four elements, so every field is set on any
 * instance it builds. equals, hashCode and toString cover the same four fields.
 */
package app.remote.dto;

import app.remote.util.DtoHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class PairDeviceResponseDto {

    public static final Companion Companion = new Companion();

    public final String deviceToken;
    public final String deviceId;
    public final VehicleSummaryDto vehicle;
    public final DeviceConfigDto config;

    /**
     * Mask 15 is bits 1, 2, 4 and 8, one per field. For example, seen = 7 (config absent) gives 7
     * & 15 = 7, not 15, so decoding fails instead of leaving config null.
     */
    public PairDeviceResponseDto(int seen, String deviceToken, String deviceId, VehicleSummaryDto vehicle, DeviceConfigDto config) {
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, PairDeviceResponseDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper above throws; it ends the branch so the final
            // fields need no assignment here.
            throw null;
        } else {
            this.deviceToken = deviceToken;
            this.deviceId = deviceId;
            this.vehicle = vehicle;
            this.config = config;
        }
    }

    /**
     * Compares the four fields in order. vehicle and config are compared through their own equals
     * methods.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PairDeviceResponseDto) {
            PairDeviceResponseDto pairDeviceResponseDto = (PairDeviceResponseDto) o;
            String deviceToken = pairDeviceResponseDto.deviceToken;
            if (!Intrinsics.areEqual(this.deviceToken, deviceToken)) {
                return false;
            } else if (!Intrinsics.areEqual(deviceId, pairDeviceResponseDto.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(vehicle, pairDeviceResponseDto.vehicle)) {
                return false;
            } else if (!Intrinsics.areEqual(config, pairDeviceResponseDto.config)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds deviceToken and deviceId first, then vehicle, then config, multiplying by 31
        // between steps. Because every field is required, vehicle and config are hashed with no
        // null branch.
        int hash = DtoHelper.hashWith(deviceToken.hashCode() * 31, 31, deviceId);
        return config.hashCode() + ((vehicle.hashCode() + hash) * 31);
    }

    public String toString() {
        return "PairDeviceResponseDto(deviceToken=" + deviceToken + ", deviceId=" + deviceId + ", vehicle=" + vehicle + ", config=" + config + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<PairDeviceResponseDto> serializer() {
            return PairDeviceResponseDtoSerializer.INSTANCE;
        }
    }
}
