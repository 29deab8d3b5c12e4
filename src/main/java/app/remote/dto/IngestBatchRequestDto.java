/*
 * Holds a batch of pings, which is required, plus an optional device-state snapshot. The
 * serializer-facing constructor throws when bit 1 of seen is unset and stores null for deviceState
 * when bit 2 is unset. The other constructor rejects a null pings list through Intrinsics.
 * $childSerializers supplies the list serializer for pings at slot 0 and leaves slot 1 null;
 * IngestBatchRequestDtoSerializer uses DeviceStateDtoSerializer for that element directly.
 */
package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

/**
 * Batch of pings with an optional device state.
 */
@Serializable
public final class IngestBatchRequestDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor elements; slot 1 holds null and is not read from here.
     */
    public static final KSerializer[] $childSerializers = {
        new ArrayListSerializer(PingDtoSerializer.INSTANCE), null
    };

    public final List pings;
    public final DeviceStateDto deviceState;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public IngestBatchRequestDto(int seen, List pings, DeviceStateDto deviceState) {
        // Example: a body with only deviceState ends with seen 2, and 2 & 1 = 0, so a missing
        // field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IngestBatchRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pings = pings;
        if ((seen & 2) == 0) {
            this.deviceState = null;
            return;
        }
        this.deviceState = deviceState;
    }

    public IngestBatchRequestDto(List pings, DeviceStateDto deviceState) {
        Intrinsics.checkNotNullParameter(pings, "pings");
        this.pings = pings;
        this.deviceState = deviceState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IngestBatchRequestDto other)) {
            return false;
        }
        if (!Intrinsics.areEqual(pings, other.pings)) {
            return false;
        }
        return Intrinsics.areEqual(deviceState, other.deviceState);
    }

    @Override
    public int hashCode() {
        // Example: with deviceState null the hash is just pings.hashCode() * 31.
        return pings.hashCode() * 31 + (deviceState == null ? 0 : deviceState.hashCode());
    }

    @Override
    public String toString() {
        return "IngestBatchRequestDto(pings=" + pings + ", deviceState=" + deviceState + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<IngestBatchRequestDto> serializer() {
            return IngestBatchRequestDtoSerializer.INSTANCE;
        }
    }
}
