package app.remote.dto;

import app.remote.util.DtoHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Device event with its type, the time it occurred and an optional detail.
 */
@Serializable
public final class DeviceEventDto {
    public static final Companion Companion = new Companion();
    public final String type;
    public final String occurredAt;
    public final String detail;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public DeviceEventDto(int seen, String type, String occurredAt, String detail) {
        // Bits 1 and 2 (type, occurredAt) are both required. Example: if only type was read, seen
        // is 1 and 1 & 3 = 1, so a missing field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DeviceEventDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws. It ends the branch so the final
            // fields need no assignment.
            throw null;
        }
        this.type = type;
        this.occurredAt = occurredAt;
        // An absent detail (bit 4 clear) becomes null, which is the same result as an explicit
        // null.
        if ((seen & 4) == 0) {
            this.detail = null;
            return;
        }
        this.detail = detail;
    }

    /**
     * There is no null check. type must be non-null because hashCode calls type.hashCode().
     */
    public DeviceEventDto(String type, String occurredAt, String detail) {
        this.type = type;
        this.occurredAt = occurredAt;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceEventDto other)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(occurredAt, other.occurredAt)) {
            return false;
        }
        return Intrinsics.areEqual(detail, other.detail);
    }

    @Override
    public int hashCode() {
        // Folds in the same three fields that equals compares; a null detail contributes 0.
        int hash = DtoHelper.hashWith(type.hashCode() * 31, 31, occurredAt);
        return hash + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public String toString() {
        return DtoHelper.appendTail(new StringBuilder("DeviceEventDto(type=").append(type)
                .append(", occurredAt=").append(occurredAt)
                .append(", detail="), detail, ")");
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<DeviceEventDto> serializer() {
            return DeviceEventDtoSerializer.INSTANCE;
        }
    }
}
