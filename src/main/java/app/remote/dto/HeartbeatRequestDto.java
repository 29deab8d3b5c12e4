package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Heartbeat request carrying the current device state.
 */
@Serializable
public final class HeartbeatRequestDto {
    public static final Companion Companion = new Companion();
    public final DeviceStateDto deviceState;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public HeartbeatRequestDto(int seen, DeviceStateDto deviceState) {
        // deviceState is required, so a mask without bit 1 throws before the field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, HeartbeatRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceState = deviceState;
    }

    /**
     * There is no null check. hashCode calls deviceState.hashCode(), so a null state fails there.
     */
    public HeartbeatRequestDto(DeviceStateDto deviceState) {
        this.deviceState = deviceState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeartbeatRequestDto other)) {
            return false;
        }
        return Intrinsics.areEqual(deviceState, other.deviceState);
    }

    @Override
    public int hashCode() {
        return deviceState.hashCode();
    }

    @Override
    public String toString() {
        return "HeartbeatRequestDto(deviceState=" + deviceState + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<HeartbeatRequestDto> serializer() {
            return HeartbeatRequestDtoSerializer.INSTANCE;
        }
    }
}
