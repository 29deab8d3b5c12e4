package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body wrapping a batch of device events.
 */
@Serializable
public final class DeviceEventRequestDto {
    public static final Companion Companion = new Companion();
    /**
     * Element serializers, indexed like the descriptor. The serializer reads only slot 0, for
     * events.
     */
    public static final KSerializer[] $childSerializers = {
        new ArrayListSerializer(DeviceEventDtoSerializer.INSTANCE)
    };

    public final List events;

    /** Used by the serializer; {@code seen} marks which elements were present. */
    public DeviceEventRequestDto(int seen, List events) {
        // events is the only element and is required, so a mask without bit 1 throws before the
        // field is set.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DeviceEventRequestDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.events = events;
    }

    /**
     * There is no null check. hashCode calls events.hashCode(), so a null list fails there.
     */
    public DeviceEventRequestDto(ArrayList events) {
        this.events = events;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceEventRequestDto other)) {
            return false;
        }
        return Intrinsics.areEqual(events, other.events);
    }

    @Override
    public int hashCode() {
        // Delegates to the list, so two requests with equal events lists in the same order hash
        // alike.
        return events.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceEventRequestDto(events=" + events + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<DeviceEventRequestDto> serializer() {
            return DeviceEventRequestDtoSerializer.INSTANCE;
        }
    }
}
