/*
 * Value object for the diagnostics screen, holding fifteen fields, with structural equality, a
 * matching hash and a text form. copy builds a new instance from an existing one and a bitmask:
 * each set bit keeps that field from the old state, and each clear bit takes the passed argument.
 * appVersion, osVersion and deviceModel cannot be replaced through copy.
 */
package app.diagnostics;

import app.remote.util.DtoHelper;
import app.remote.util.HashCombiner;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot shown by the diagnostics screen. osVersion, deviceModel and events go through
 * Intrinsics.checkNotNullParameter in the constructor. deviceId, plateNumber, knownOemKiller and oldestQueuedAt are
 * treated as nullable in hashCode.
 */
public final class DiagnosticsState {
    public final String deviceId;
    public final String plateNumber;
    public final String apiUrl;
    public final String appVersion;
    public final String osVersion;
    public final String deviceModel;
    public final boolean hasForegroundLocation;
    public final boolean hasBackgroundLocation;
    public final boolean hasNotifications;
    public final boolean isBatteryOptimised;
    public final String knownOemKiller;
    public final int queueDepth;
    public final Long oldestQueuedAt;
    public final int configVersion;
    /**
     * Must not be null; this is checked in the constructor and in copy. An empty list makes the
     * screen show its no-events text.
     */
    public final List events;

    public DiagnosticsState(String deviceId, String plateNumber, String apiUrl, String appVersion, String osVersion, String deviceModel, boolean hasForegroundLocation, boolean hasBackgroundLocation, boolean hasNotifications, boolean isBatteryOptimised, String knownOemKiller, int queueDepth, Long oldestQueuedAt, int configVersion, List events) {
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(deviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(events, "events");
        this.deviceId = deviceId;
        this.plateNumber = plateNumber;
        this.apiUrl = apiUrl;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.hasForegroundLocation = hasForegroundLocation;
        this.hasBackgroundLocation = hasBackgroundLocation;
        this.hasNotifications = hasNotifications;
        this.isBatteryOptimised = isBatteryOptimised;
        this.knownOemKiller = knownOemKiller;
        this.queueDepth = queueDepth;
        this.oldestQueuedAt = oldestQueuedAt;
        this.configVersion = configVersion;
        this.events = events;
    }

    /**
     * Each mask bit guards one field: 1 deviceId, 2 plateNumber, 4 apiUrl, 64 to 512 the four
     * booleans in declaration order, 1024 knownOemKiller, 2048 queueDepth, 4096 oldestQueuedAt,
     * 8192 configVersion and 16384 events. A set bit keeps state's value. Example: mask 30663 sets
     * every one of these bits except 2048, so only queueDepth comes from the arguments. Bits 8, 16
     * and 32 are not read, and appVersion, osVersion and deviceModel always come from state.
     */
    public static DiagnosticsState copy(DiagnosticsState state, String deviceId, String plateNumber, String apiUrl, boolean hasForegroundLocation, boolean hasBackgroundLocation, boolean hasNotifications, boolean isBatteryOptimised, String knownOemKiller, int queueDepth, Long oldestQueuedAt, int configVersion, List events, int mask) {
        String newDeviceId = (mask & 1) != 0 ? state.deviceId : deviceId;
        String newPlateNumber = (mask & 2) != 0 ? state.plateNumber : plateNumber;
        String newApiUrl = (mask & 4) != 0 ? state.apiUrl : apiUrl;
        String newAppVersion = state.appVersion;
        String newOsVersion = state.osVersion;
        String newDeviceModel = state.deviceModel;
        boolean newHasForegroundLocation = (mask & 64) != 0 ? state.hasForegroundLocation : hasForegroundLocation;
        boolean newHasBackgroundLocation = (mask & 128) != 0 ? state.hasBackgroundLocation : hasBackgroundLocation;
        boolean newHasNotifications = (mask & 256) != 0 ? state.hasNotifications : hasNotifications;
        boolean newIsBatteryOptimised = (mask & 512) != 0 ? state.isBatteryOptimised : isBatteryOptimised;
        String newKnownOemKiller = (mask & 1024) != 0 ? state.knownOemKiller : knownOemKiller;
        int newQueueDepth = (mask & 2048) != 0 ? state.queueDepth : queueDepth;
        Long newOldestQueuedAt = (mask & 4096) != 0 ? state.oldestQueuedAt : oldestQueuedAt;
        int newConfigVersion = (mask & 8192) != 0 ? state.configVersion : configVersion;
        List newEvents = (mask & 16384) != 0 ? state.events : events;
        // These four fields are checked after merging. Passing null for a field whose bit is set
        // causes no error, while a null that is actually taken makes copy throw before any object
        // is built.
        Intrinsics.checkNotNullParameter(newApiUrl, "apiUrl");
        Intrinsics.checkNotNullParameter(newOsVersion, "osVersion");
        Intrinsics.checkNotNullParameter(newDeviceModel, "deviceModel");
        Intrinsics.checkNotNullParameter(newEvents, "events");
        return new DiagnosticsState(newDeviceId, newPlateNumber, newApiUrl, newAppVersion, newOsVersion, newDeviceModel, newHasForegroundLocation, newHasBackgroundLocation, newHasNotifications, newIsBatteryOptimised, newKnownOemKiller, newQueueDepth, newOldestQueuedAt, newConfigVersion, newEvents);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosticsState)) {
            return false;
        }
        DiagnosticsState that = (DiagnosticsState) other;
        // Compares all fifteen fields. Strings, the Long and the list go through
        // Intrinsics.areEqual, which accepts nulls, and events use List equality, so two states
        // with equal events in the same order are equal.
        return Intrinsics.areEqual(this.deviceId, that.deviceId) && Intrinsics.areEqual(this.plateNumber, that.plateNumber) && Intrinsics.areEqual(this.apiUrl, that.apiUrl) && Intrinsics.areEqual(this.appVersion, that.appVersion) && Intrinsics.areEqual(this.osVersion, that.osVersion) && Intrinsics.areEqual(this.deviceModel, that.deviceModel) && this.hasForegroundLocation == that.hasForegroundLocation && this.hasBackgroundLocation == that.hasBackgroundLocation && this.hasNotifications == that.hasNotifications && this.isBatteryOptimised == that.isBatteryOptimised && Intrinsics.areEqual(this.knownOemKiller, that.knownOemKiller) && this.queueDepth == that.queueDepth && Intrinsics.areEqual(this.oldestQueuedAt, that.oldestQueuedAt) && this.configVersion == that.configVersion && Intrinsics.areEqual(this.events, that.events);
    }

    public final int hashCode() {
        int oldestHash = 0;
        // Folds the fields into the hash in declaration order, multiplying by 31 between steps.
        // deviceId and plateNumber count as 0 when null, so with both null the seed passed to the
        // first hashWith is (0 * 31 + 0) * 31 = 0.
        int hash = DtoHelper.hashWith(DtoHelper.hashWith(DtoHelper.hashWith(DtoHelper.hashWith((((this.deviceId == null ? 0 : this.deviceId.hashCode()) * 31) + (this.plateNumber == null ? 0 : this.plateNumber.hashCode())) * 31, 31, this.apiUrl), 31, this.appVersion), 31, this.osVersion), 31, this.deviceModel);
        // Each boolean adds Boolean.hashCode, which is 1231 for true and 1237 for false.
        hash = (((((((hash + Boolean.hashCode(this.hasForegroundLocation)) * 31) + Boolean.hashCode(this.hasBackgroundLocation)) * 31) + Boolean.hashCode(this.hasNotifications)) * 31) + Boolean.hashCode(this.isBatteryOptimised)) * 31;
        // knownOemKiller adds 0 when null, before queueDepth is combined in.
        int withQueueDepth = HashCombiner.combine(this.queueDepth, (hash + (this.knownOemKiller == null ? 0 : this.knownOemKiller.hashCode())) * 31, 31);
        Long oldest = this.oldestQueuedAt;
        if (oldest != null) {
            oldestHash = oldest.hashCode();
        }
        // After configVersion, events.hashCode is added last without a further multiply; every
        // field compared in equals feeds the hash.
        return this.events.hashCode() + HashCombiner.combine(this.configVersion, (withQueueDepth + oldestHash) * 31, 31);
    }

    public final String toString() {
        // Prints every field as name=value pairs, including deviceId, plateNumber and apiUrl.
        return "DiagnosticsState(deviceId=" + this.deviceId + ", plateNumber=" + this.plateNumber + ", apiUrl=" + this.apiUrl + ", appVersion=" + this.appVersion + ", osVersion=" + this.osVersion + ", deviceModel=" + this.deviceModel + ", hasForegroundLocation=" + this.hasForegroundLocation + ", hasBackgroundLocation=" + this.hasBackgroundLocation + ", hasNotifications=" + this.hasNotifications + ", isBatteryOptimised=" + this.isBatteryOptimised + ", knownOemKiller=" + this.knownOemKiller + ", queueDepth=" + this.queueDepth + ", oldestQueuedAt=" + this.oldestQueuedAt + ", configVersion=" + this.configVersion + ", events=" + this.events + ")";
    }
}
