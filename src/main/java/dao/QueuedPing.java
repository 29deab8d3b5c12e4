package dao;

/** A single ping waiting to be, or currently being, uploaded. */
public final class QueuedPing {
    /**
     * clientPingId is the key matched by the delete, in-flight and failed updates (WHERE
     * clientPingId IN).
     */
    public final String clientPingId;
    public final double latitude;
    public final double longitude;
    /**
     * Boxed fields may be null and are stored as NULL columns, while primitive fields are always
     * present.
     */
    public final Float speedKmh;
    public final Float heading;
    public final Float accuracyM;
    public final Double altitudeM;
    public final Integer batteryLevel;
    /**
     * isCharging has three states, stored as 1, 0 or NULL.
     */
    public final Boolean isCharging;
    public final boolean isMoving;
    public final long recordedAt;
    /**
     * The state is stored by name(), so renaming a constant makes valueOf throw for rows already
     * saved.
     */
    public final UploadState uploadState;
    /**
     * attemptCount is raised by the FAILED update in the database, not through this object.
     */
    public final int attemptCount;
    /**
     * inFlightSince is set when a ping is marked IN_FLIGHT and cleared to NULL when it is marked
     * FAILED.
     */
    public final Long inFlightSince;

    public QueuedPing(String clientPingId, double latitude, double longitude, Float speedKmh,
            Float heading, Float accuracyM, Double altitudeM,
            Integer batteryLevel, Boolean isCharging, boolean isMoving, long recordedAt,
            UploadState uploadState, int attemptCount, Long inFlightSince) {
        // Only clientPingId and uploadState go through k4.i_2.e. Every boxed field may be null.
        k4.i_2.e(clientPingId, "clientPingId");
        k4.i_2.e(uploadState, "uploadState");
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
        if (!k4.i_2.a(this.clientPingId, queuedPing.clientPingId))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.latitude, queuedPing.latitude) != 0)
            return false;
        if (Double.compare(this.longitude, queuedPing.longitude) != 0)
            return false;
        if (!k4.i_2.a(this.speedKmh, queuedPing.speedKmh))
            return false;
        if (!k4.i_2.a(this.heading, queuedPing.heading))
            return false;
        if (!k4.i_2.a(this.accuracyM, queuedPing.accuracyM))
            return false;
        if (!k4.i_2.a(this.altitudeM, queuedPing.altitudeM))
            return false;
        if (!k4.i_2.a(this.batteryLevel, queuedPing.batteryLevel))
            return false;
        if (!k4.i_2.a(this.isCharging, queuedPing.isCharging))
            return false;
        if (this.isMoving != queuedPing.isMoving)
            return false;
        if (this.recordedAt != queuedPing.recordedAt)
            return false;
        if (this.uploadState != queuedPing.uploadState)
            return false;
        if (this.attemptCount != queuedPing.attemptCount)
            return false;
        return k4.i_2.a(this.inFlightSince, queuedPing.inFlightSince);
    }

    @Override
    public final int hashCode() {
        // This hashes the same fields in the same order as equals, with nulls counting as 0. A new
        // field must be added to both.
        int hashCode = this.clientPingId.hashCode() * 31;
        int latitudeHash = (Double.hashCode(this.latitude) + hashCode) * 31;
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
        int combined = u.i_2.b(this.attemptCount,
                (this.uploadState.hashCode() +
                        j2.c_2.b(j2.c_2.c((batteryHash + (charging == null ? 0 : charging.hashCode())) * 31, 31, this.isMoving), 31,
                                this.recordedAt))
                        * 31,
                31);
        Long inFlight = this.inFlightSince;
        if (inFlight != null)
            inFlightHash = inFlight.hashCode();
        return combined + inFlightHash;
    }

    @Override
    public final String toString() {
        return "QueuedPing(clientPingId=" + this.clientPingId + ", latitude=" + this.latitude + ", longitude="
                + this.longitude + ", speedKmh=" + this.speedKmh + ", heading=" + this.heading + ", accuracyM="
                + this.accuracyM + ", altitudeM=" + this.altitudeM + ", batteryLevel=" + this.batteryLevel
                + ", isCharging=" + this.isCharging + ", isMoving=" + this.isMoving + ", recordedAt="
                + this.recordedAt + ", uploadState=" + this.uploadState + ", attemptCount=" + this.attemptCount
                + ", inFlightSince=" + this.inFlightSince + ")";
    }
}
