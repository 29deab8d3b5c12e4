package app.remote.dto;

import app.remote.util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Device config sent by the server: at pairing and from GET config. Every element is required
 * except activeSchedule, the hours in which tracking runs (null: no schedule).
 */
@Serializable
public final class DeviceConfigDto {
    public static final Companion Companion = new Companion();
    /** Compared with IngestBatchResponseDto.configVersion. */
    public final int version;
    public final boolean trackingEnabled;
    public final int retryIntervalSeconds;
    /** Fixes less accurate than this are dropped. */
    public final float maxAccuracyMeters;
    /** Battery percentage below which tracking saves power. */
    public final int lowBatteryThreshold;
    /** Location update interval while the vehicle moves. */
    public final int movingIntervalSeconds;
    /** Location update interval while it stands still. */
    public final int stoppedIntervalSeconds;
    public final ActiveScheduleDto activeSchedule;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public DeviceConfigDto(int seen, int version, boolean trackingEnabled, int retryIntervalSeconds, float maxAccuracyMeters,
            int lowBatteryThreshold, int movingIntervalSeconds, int stoppedIntervalSeconds, ActiveScheduleDto activeSchedule) {
        // 127 = bits 1 to 64: the seven values before activeSchedule are required.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, DeviceConfigDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.trackingEnabled = trackingEnabled;
        this.retryIntervalSeconds = retryIntervalSeconds;
        this.maxAccuracyMeters = maxAccuracyMeters;
        this.lowBatteryThreshold = lowBatteryThreshold;
        this.movingIntervalSeconds = movingIntervalSeconds;
        this.stoppedIntervalSeconds = stoppedIntervalSeconds;
        // An absent activeSchedule (bit 128 clear) becomes null, the same as an explicit null.
        if ((seen & 128) == 0) {
            this.activeSchedule = null;
            return;
        }
        this.activeSchedule = activeSchedule;
    }

    public DeviceConfigDto(int version, boolean trackingEnabled, int retryIntervalSeconds, float maxAccuracyMeters,
            int lowBatteryThreshold, int movingIntervalSeconds, int stoppedIntervalSeconds, ActiveScheduleDto activeSchedule) {
        this.version = version;
        this.trackingEnabled = trackingEnabled;
        this.retryIntervalSeconds = retryIntervalSeconds;
        this.maxAccuracyMeters = maxAccuracyMeters;
        this.lowBatteryThreshold = lowBatteryThreshold;
        this.movingIntervalSeconds = movingIntervalSeconds;
        this.stoppedIntervalSeconds = stoppedIntervalSeconds;
        this.activeSchedule = activeSchedule;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceConfigDto other)) {
            return false;
        }
        // Float.compare, as a data class compares a float: NaN equals NaN, 0.0 differs from -0.0.
        return version == other.version
                && trackingEnabled == other.trackingEnabled
                && retryIntervalSeconds == other.retryIntervalSeconds
                && Float.compare(maxAccuracyMeters, other.maxAccuracyMeters) == 0
                && lowBatteryThreshold == other.lowBatteryThreshold
                && movingIntervalSeconds == other.movingIntervalSeconds
                && stoppedIntervalSeconds == other.stoppedIntervalSeconds
                && Intrinsics.areEqual(activeSchedule, other.activeSchedule);
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(version) * 31;
        result = (result + Boolean.hashCode(trackingEnabled)) * 31;
        result = HashCombiner.combine(retryIntervalSeconds, result, 31);
        result = (result + Float.hashCode(maxAccuracyMeters)) * 31;
        result = HashCombiner.combine(lowBatteryThreshold, result, 31);
        result = HashCombiner.combine(movingIntervalSeconds, result, 31);
        result = HashCombiner.combine(stoppedIntervalSeconds, result, 31);
        return result + (activeSchedule == null ? 0 : activeSchedule.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceConfigDto(version=" + version
                + ", trackingEnabled=" + trackingEnabled
                + ", retryIntervalSeconds=" + retryIntervalSeconds
                + ", maxAccuracyMeters=" + maxAccuracyMeters
                + ", lowBatteryThreshold=" + lowBatteryThreshold
                + ", movingIntervalSeconds=" + movingIntervalSeconds
                + ", stoppedIntervalSeconds=" + stoppedIntervalSeconds
                + ", activeSchedule=" + activeSchedule + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<DeviceConfigDto> serializer() {
            return DeviceConfigDtoSerializer.INSTANCE;
        }
    }
}
