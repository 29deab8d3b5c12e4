package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class ActiveScheduleDto {

    public static final Companion Companion;
    /**
     * Indexed by field position. Only slot 0 is filled; slots 1 to 3 stay null and the serializer
     * never reads them.
     */
    public static final KSerializer[] daysSerializers;
    public final String from;
    public final List days;
    public final String timezone;
    public final String to;

    public ActiveScheduleDto(final int seen, final List days, final String from, final String to, final String timezone) {
        // all four fields are required
        if (0xF != (seen & 0xF)) {
            // For example, seen = 0xB (no "to") masks to 0xB, not 0xF, so this branch runs. Bits
            // above 0xF are ignored by the mask.
            PluginExceptionsKt.throwMissingFieldException(seen, 0xF, ActiveScheduleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.days = days;
        this.from = from;
        this.to = to;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveScheduleDto)) {
            return false;
        }
        final ActiveScheduleDto activeScheduleDto = (ActiveScheduleDto)o;
        return Intrinsics.areEqual(this.days, activeScheduleDto.days) && Intrinsics.areEqual(this.from, activeScheduleDto.from) && Intrinsics.areEqual(this.to, activeScheduleDto.to) && Intrinsics.areEqual(this.timezone, activeScheduleDto.timezone);
    }

    @Override
    public final int hashCode() {
        // This works out to 31³·days + 31²·from + 31·to + timezone. Every field is dereferenced,
        // so a null in any of them throws.
        return this.timezone.hashCode() + ((this.days.hashCode() * 31 + this.from.hashCode()) * 31 + this.to.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ActiveScheduleDto(days=");
        sb.append(this.days);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(")");
        return sb.toString();
    }

    static {
        Companion = new Companion();
        // per-element serializers; only days needs a custom one
        final KSerializer[] array = new KSerializer[4];
        // Slot 0 is set here, before daysSerializers is published, so readers never see an empty
        // slot 0.
        array[0] = new ArrayListSerializer(IntSerializer.INSTANCE);
        daysSerializers = array;
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<ActiveScheduleDto> serializer() {
            return ActiveScheduleSerializer.INSTANCE;
        }
    }
}
