/*
 * Holds one device-state snapshot whose seven elements may each be absent. The serializer-facing
 * constructor keeps a value only when its bit in seen is set and otherwise stores null, or 0 for
 * queueDepth, so an absent key and a default look the same. The other constructor builds a
 * snapshot on the device, filling appVersion with a fixed string and osVersion from the Android
 * build release. equals, hashCode and toString cover all seven fields, and Companion hands out
 * DeviceStateDtoSerializer.INSTANCE.
 */
package app.remote.dto;

import app.remote.util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import android.os.Build;

/**
 * Snapshot of the device state. Every element is optional.
 */
@Serializable
public final class DeviceStateDto {
    public static final Companion Companion = new Companion();
    public final Integer batteryLevel;
    public final Boolean isCharging;
    /**
     * Primitive, so its absence is represented as 0; the serializer skips writing 0 for the same
     * reason.
     */
    public final int queueDepth;
    public final String appVersion;
    public final String osVersion;
    public final Boolean hasBackgroundLocation;
    public final Boolean isBatteryOptimised;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public DeviceStateDto(int seen, Integer batteryLevel, Boolean isCharging, int queueDepth, String appVersion,
            String osVersion, Boolean hasBackgroundLocation, Boolean isBatteryOptimised) {
        // Bit values: 1 batteryLevel, 2 isCharging, 4 queueDepth, 8 appVersion, 16 osVersion, 32
        // hasBackgroundLocation, 64 isBatteryOptimised. No element is required, so no seen value
        // causes an exception here.
        if ((seen & 1) == 0) {
            this.batteryLevel = null;
        } else {
            this.batteryLevel = batteryLevel;
        }
        if ((seen & 2) == 0) {
            this.isCharging = null;
        } else {
            this.isCharging = isCharging;
        }
        if ((seen & 4) == 0) {
            this.queueDepth = 0;
        } else {
            this.queueDepth = queueDepth;
        }
        if ((seen & 8) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = appVersion;
        }
        if ((seen & 16) == 0) {
            this.osVersion = null;
        } else {
            this.osVersion = osVersion;
        }
        if ((seen & 32) == 0) {
            this.hasBackgroundLocation = null;
        } else {
            this.hasBackgroundLocation = hasBackgroundLocation;
        }
        if ((seen & 64) == 0) {
            this.isBatteryOptimised = null;
            return;
        }
        this.isBatteryOptimised = isBatteryOptimised;
    }

    /**
     * appVersion and osVersion are not parameters; a decoded snapshot lacking those keys gets null
     * for them, not the values set here.
     */
    public DeviceStateDto(Integer batteryLevel, Boolean isCharging, int queueDepth, Boolean hasBackgroundLocation, Boolean isBatteryOptimised) {
        // Read from the Android platform at construction time, so it reflects the OS the app runs
        // on.
        String osRelease = Build.VERSION.RELEASE;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
        this.queueDepth = queueDepth;
        this.appVersion = "1.0.0";
        this.osVersion = osRelease;
        this.hasBackgroundLocation = hasBackgroundLocation;
        this.isBatteryOptimised = isBatteryOptimised;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceStateDto other)) {
            return false;
        }
        if (!Intrinsics.areEqual(batteryLevel, other.batteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(isCharging, other.isCharging)) {
            return false;
        }
        // Compared with != because queueDepth is a primitive int; the boxed fields go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (queueDepth != other.queueDepth) {
            return false;
        }
        if (!Intrinsics.areEqual(appVersion, other.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(osVersion, other.osVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(hasBackgroundLocation, other.hasBackgroundLocation)) {
            return false;
        }
        return Intrinsics.areEqual(isBatteryOptimised, other.isBatteryOptimised);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 and each step multiplies by 31, so field order affects the
        // hash. Example: batteryLevel 50 gives 50 * 31 = 1550 here, and with isCharging null the
        // next line gives (1550 + 0) * 31 = 48050.
        int result = (batteryLevel == null ? 0 : batteryLevel.hashCode()) * 31;
        result = (result + (isCharging == null ? 0 : isCharging.hashCode())) * 31;
        result = HashCombiner.combine(queueDepth, result, 31);
        result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        result = (result + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        result = (result + (hasBackgroundLocation == null ? 0 : hasBackgroundLocation.hashCode())) * 31;
        return result + (isBatteryOptimised == null ? 0 : isBatteryOptimised.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceStateDto(batteryLevel=" + batteryLevel
                + ", isCharging=" + isCharging
                + ", queueDepth=" + queueDepth
                + ", appVersion=" + appVersion
                + ", osVersion=" + osVersion
                + ", hasBackgroundLocation=" + hasBackgroundLocation
                + ", isBatteryOptimised=" + isBatteryOptimised + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<DeviceStateDto> serializer() {
            return DeviceStateDtoSerializer.INSTANCE;
        }
    }
}
