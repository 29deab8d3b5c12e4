/*
 * Represents one location ping: a client-side ID, coordinates, optional speed, heading, accuracy,
 * altitude and battery readings, a moving flag and a recorded-at string. Callers build it with the
 * eleven-argument constructor. PingDtoSerializer writes it out and rebuilds it through the
 * seen-mask constructor, which requires the ID, both coordinates and recordedAt. equals and
 * hashCode cover the same eleven fields, using Double.compare and Double.hashCode for the
 * primitive coordinates.
 */
package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class PingDto {

    public static final Companion Companion = new Companion();

    public final String clientPingId;
    /**
     * latitude and longitude are primitives, so they can never be null. Their presence on decode
     * is enforced by the seen mask instead.
     */
    public final double latitude;
    public final double longitude;
    /**
     * The boxed types let each reading be absent. The decoding constructor stores null whenever
     * its element was not read.
     */
    public final Float speedKmh;
    public final Float heading;
    public final Float accuracyM;
    public final Double altitudeM;
    public final Integer batteryLevel;
    public final Boolean isCharging;
    /**
     * A primitive with default false. The decoding constructor writes false when bit 512 is unset.
     */
    public final boolean isMoving;
    public final String recordedAt;

    /**
     * Bits of seen by element: 1 clientPingId, 2 latitude, 4 longitude, 8 speedKmh, 16 heading, 32
     * accuracyM, 64 altitudeM, 128 batteryLevel, 256 isCharging, 512 isMoving and 1024 recordedAt.
     */
    public PingDto(int seen, String clientPingId, double latitude, double longitude, Float speedKmh, Float heading, Float accuracyM, Double altitudeM, Integer batteryLevel, Boolean isCharging, boolean isMoving, String recordedAt) {

        // 1031 = 1 + 2 + 4 + 1024, which are the four required elements. For example, seen = 519
        // (ID, both coordinates and isMoving) gives 519 & 1031 = 7, so the missing-field exception
        // is raised for recordedAt.
        if ((seen & 1031) != 1031) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1031, PingDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper throws; it ends the branch for definite assignment
            // of the final fields.
            throw null;
        } else {
            this.clientPingId = clientPingId;
            this.latitude = latitude;
            this.longitude = longitude;
            if ((seen & 8) == 0) {
                this.speedKmh = null;
            } else {
                this.speedKmh = speedKmh;
            }

            if ((seen & 16) == 0) {
                this.heading = null;
            } else {
                this.heading = heading;
            }

            if ((seen & 32) == 0) {
                this.accuracyM = null;
            } else {
                this.accuracyM = accuracyM;
            }

            if ((seen & 64) == 0) {
                this.altitudeM = null;
            } else {
                this.altitudeM = altitudeM;
            }

            if ((seen & 128) == 0) {
                this.batteryLevel = null;
            } else {
                this.batteryLevel = batteryLevel;
            }

            if ((seen & 256) == 0) {
                this.isCharging = null;
            } else {
                this.isCharging = isCharging;
            }

            if ((seen & 512) == 0) {
                // An absent isMoving becomes false. The serializer also omits false when defaults
                // are not encoded, so false round-trips unchanged.
                this.isMoving = false;
            } else {
                this.isMoving = isMoving;
            }

            // recordedAt is required by the mask check, so it is taken directly with no presence
            // test.
            this.recordedAt = recordedAt;

        }

    }

    /**
     * Only clientPingId is null-checked here. The boxed readings are stored exactly as passed,
     * null included.
     */
    public PingDto(String clientPingId, double latitude, double longitude, Float speedKmh, Float heading, Float accuracyM, Double altitudeM, Integer batteryLevel, Boolean isCharging, boolean isMoving, String recordedAt) {
        Intrinsics.checkNotNullParameter(clientPingId, "clientPingId");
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
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PingDto)) {
            return false;
        }
        PingDto pingDto = (PingDto) obj;
        if (!Intrinsics.areEqual(this.clientPingId, pingDto.clientPingId)) {
            return false;
        }
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode, keeping equals and hashCode consistent.
        if (Double.compare(this.latitude, pingDto.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, pingDto.longitude) != 0) {
            return false;
        }
        // For the boxed readings, areEqual is null-safe and otherwise uses Float.equals or
        // Double.equals, which follow the same NaN and signed-zero rules as compare.
        if (!Intrinsics.areEqual((Object) this.speedKmh, pingDto.speedKmh)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.heading, pingDto.heading)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accuracyM, pingDto.accuracyM)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.altitudeM, pingDto.altitudeM)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryLevel, pingDto.batteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCharging, pingDto.isCharging)) {
            return false;
        }
        if (this.isMoving != pingDto.isMoving) {
            return false;
        }
        return Intrinsics.areEqual(this.recordedAt, pingDto.recordedAt);
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step and adding 0 for a
        // null boxed field. isMoving and recordedAt are added last.
        int result = this.clientPingId.hashCode() * 31;
        result = (((result + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31;
        Float speedKmh = this.speedKmh;
        result = (result + (speedKmh == null ? 0 : speedKmh.hashCode())) * 31;
        Float heading = this.heading;
        result = (result + (heading == null ? 0 : heading.hashCode())) * 31;
        Float accuracyM = this.accuracyM;
        result = (result + (accuracyM == null ? 0 : accuracyM.hashCode())) * 31;
        Double altitudeM = this.altitudeM;
        result = (result + (altitudeM == null ? 0 : altitudeM.hashCode())) * 31;
        Integer batteryLevel = this.batteryLevel;
        result = (result + (batteryLevel == null ? 0 : batteryLevel.hashCode())) * 31;
        Boolean isCharging = this.isCharging;
        return this.recordedAt.hashCode() + ((result + (isCharging == null ? 0 : isCharging.hashCode())) * 31 + Boolean.hashCode(this.isMoving)) * 31;
    }

    public String toString() {
        // StringBuilder.append prints a null boxed field as the text null, so absent readings
        // still appear in the output.
        StringBuilder sb = new StringBuilder("PingDto(clientPingId=");
        sb.append(this.clientPingId);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", speedKmh=");
        sb.append(this.speedKmh);
        sb.append(", heading=");
        sb.append(this.heading);
        sb.append(", accuracyM=");
        sb.append(this.accuracyM);
        sb.append(", altitudeM=");
        sb.append(this.altitudeM);
        sb.append(", batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", isCharging=");
        sb.append(this.isCharging);
        sb.append(", isMoving=");
        sb.append(this.isMoving);
        sb.append(", recordedAt=");
        sb.append(this.recordedAt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<PingDto> serializer() {
            return PingDtoSerializer.INSTANCE;
        }
    }
}
