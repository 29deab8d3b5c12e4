/*
 * Immutable value for one queued_ping row, holding the position fix, optional sensor and battery
 * readings, and the upload bookkeeping in uploadState, attemptCount and inFlightSince.
 * QueuedPingInsertAdapter writes these rows and QueuedPingQueryCallable reads them back. Equality
 * spans all fourteen fields, so two pings that differ only in upload state are unequal.
 * MarkInFlightCallable and DaoWriteCallable variant 3 change the bookkeeping in the table, not in
 * existing objects, so seeing the new values takes a fresh read.
 */
package dao;

import app.remote.util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

/** A single ping waiting to be, or currently being, uploaded. */
public final class QueuedPing {
    public final String clientPingId;
    public final double latitude;
    public final double longitude;
    /**
     * Boxed fields stand for nullable columns: null is bound as SQL NULL on insert and read back
     * as null.
     */
    public final Float speedKmh;
    public final Float heading;
    public final Float accuracyM;
    public final Double altitudeM;
    public final Integer batteryLevel;
    public final Boolean isCharging;
    public final boolean isMoving;
    public final long recordedAt;
    /**
     * Stored by name(), so renaming an UploadState constant makes rows written under the old name
     * fail to read.
     */
    public final UploadState uploadState;
    public final int attemptCount;
    /**
     * Set when a ping is marked IN_FLIGHT and cleared to NULL when it is marked FAILED.
     */
    public final Long inFlightSince;

    public QueuedPing(String clientPingId, double latitude, double longitude, Float speedKmh,
            Float heading, Float accuracyM, Double altitudeM,
            Integer batteryLevel, Boolean isCharging, boolean isMoving, long recordedAt,
            UploadState uploadState, int attemptCount, Long inFlightSince) {
        // Only clientPingId and uploadState go through checkNotNullParameter. Every boxed field may be null.
        Intrinsics.checkNotNullParameter(clientPingId, "clientPingId");
        Intrinsics.checkNotNullParameter(uploadState, "uploadState");
        this.clientPingId = clientPingId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedKmh = speedKmh;
        this.heading = heading;
        this.accuracyM = accuracyM;
        this.altitudeM = altitudeM;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
        this.isMoving = isMoving;
        this.recordedAt = recordedAt;
        this.uploadState = uploadState;
        this.attemptCount = attemptCount;
        this.inFlightSince = inFlightSince;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof QueuedPing))
            return false;
        QueuedPing queuedPing = (QueuedPing) o;
        if (!Intrinsics.areEqual(this.clientPingId, queuedPing.clientPingId))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // the Double.hashCode used in hashCode().
        if (Double.compare(this.latitude, queuedPing.latitude) != 0)
            return false;
        if (Double.compare(this.longitude, queuedPing.longitude) != 0)
            return false;
        // The (Object) casts select areEqual(Object, Object), as a Kotlin data class does. The
        // Float and Double overloads compare with ==, so NaN would differ from NaN and 0.0 would
        // equal -0.0 although their hash codes differ.
        if (!Intrinsics.areEqual((Object) this.speedKmh, queuedPing.speedKmh))
            return false;
        if (!Intrinsics.areEqual((Object) this.heading, queuedPing.heading))
            return false;
        if (!Intrinsics.areEqual((Object) this.accuracyM, queuedPing.accuracyM))
            return false;
        if (!Intrinsics.areEqual((Object) this.altitudeM, queuedPing.altitudeM))
            return false;
        if (!Intrinsics.areEqual(this.batteryLevel, queuedPing.batteryLevel))
            return false;
        if (!Intrinsics.areEqual(this.isCharging, queuedPing.isCharging))
            return false;
        if (this.isMoving != queuedPing.isMoving)
            return false;
        if (this.recordedAt != queuedPing.recordedAt)
            return false;
        // Enum constants are singletons, so != is enough to compare uploadState.
        if (this.uploadState != queuedPing.uploadState)
            return false;
        if (this.attemptCount != queuedPing.attemptCount)
            return false;
        return Intrinsics.areEqual(this.inFlightSince, queuedPing.inFlightSince);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals, with factor 31 and null fields adding 0.
        // attemptCount goes through HashCombiner.combine, and inFlightSince is added last.
        int clientPingIdHash = this.clientPingId.hashCode() * 31;
        int latitudeHash = (Double.hashCode(this.latitude) + clientPingIdHash) * 31;
        int longitudeHash = (Double.hashCode(this.longitude) + latitudeHash) * 31;
        int inFlightHash = 0;
        Float speed = this.speedKmh;
        int speedHash = (longitudeHash + (speed == null ? 0 : speed.hashCode())) * 31;
        Float headingValue = this.heading;
        int headingHash = (speedHash + (headingValue == null ? 0 : headingValue.hashCode())) * 31;
        Float accuracy = this.accuracyM;
        int accuracyHash = (headingHash + (accuracy == null ? 0 : accuracy.hashCode())) * 31;
        Double altitude = this.altitudeM;
        int altitudeHash = (accuracyHash + (altitude == null ? 0 : altitude.hashCode())) * 31;
        Integer battery = this.batteryLevel;
        int batteryHash = (altitudeHash + (battery == null ? 0 : battery.hashCode())) * 31;
        Boolean charging = this.isCharging;
        // uploadState.hashCode() is Enum's identity hash, so the result can change between runs of
        // the process. It suits in-memory maps but not storage.
        int combined = HashCombiner.combine(this.attemptCount,
                (this.uploadState.hashCode() +
                        ((((batteryHash + (charging == null ? 0 : charging.hashCode())) * 31 + Boolean.hashCode(this.isMoving)) * 31
                                + Long.hashCode(this.recordedAt)) * 31))
                        * 31,
                31);
        Long inFlight = this.inFlightSince;
        // A null inFlightSince adds 0, the same as a Long whose hash is 0, such as 0L; equals
        // still tells the two apart.
        if (inFlight != null)
            inFlightHash = inFlight.hashCode();
        return combined + inFlightHash;
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields, showing null for absent readings.
        return "QueuedPing(clientPingId=" + this.clientPingId + ", latitude=" + this.latitude + ", longitude="
                + this.longitude + ", speedKmh=" + this.speedKmh + ", heading=" + this.heading + ", accuracyM="
                + this.accuracyM + ", altitudeM=" + this.altitudeM + ", batteryLevel=" + this.batteryLevel
                + ", isCharging=" + this.isCharging + ", isMoving=" + this.isMoving + ", recordedAt="
                + this.recordedAt + ", uploadState=" + this.uploadState + ", attemptCount=" + this.attemptCount
                + ", inFlightSince=" + this.inFlightSince + ")";
    }
}
