/*
 * Converts ActiveScheduleDto to and from the kotlinx.serialization encoder and decoder model as a
 * structure of four elements: days, from, to and timezone, at indices 0 to 3. The static block
 * builds one descriptor, and serialize, deserialize and getDescriptor all share it. The days list
 * uses the integer-list serializer held in ActiveScheduleDto.daysSerializers. Decoding gathers the
 * fields in any order and records which ones arrived in a bit mask. The check for required fields
 * is left to the ActiveScheduleDto constructor.
 */
package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class ActiveScheduleSerializer implements GeneratedSerializer {

    public static final ActiveScheduleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor keeps a
        // reference to it as its generated serializer. Building the descriptor first would hand it
        // null.
        INSTANCE = new ActiveScheduleSerializer();
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.ActiveScheduleDto", INSTANCE, 4);
        // Elements are added in index order, so the name at position n is the one decoded as index
        // n. The false argument marks each element as required.
        pluginDescriptor.addElement("days", false);
        pluginDescriptor.addElement("from", false);
        pluginDescriptor.addElement("to", false);
        pluginDescriptor.addElement("timezone", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ActiveScheduleDto activeScheduleDto = (ActiveScheduleDto) o;
        // A null value throws NullPointerException here, before beginStructure opens any output.
        Intrinsics.checkNotNullParameter(activeScheduleDto, "value");
        final SerialDescriptor desc = descriptor;
        final CompositeEncoder composite = encoder.beginStructure(desc);
        // days is encoded with ActiveScheduleDto.daysSerializers[0], the same object that
        // childSerializers and deserialize use, so writing and reading stay consistent.
        composite.encodeSerializableElement(desc, 0, ActiveScheduleDto.daysSerializers[0], activeScheduleDto.days);
        composite.encodeStringElement(desc, 1, activeScheduleDto.from);
        composite.encodeStringElement(desc, 2, activeScheduleDto.to);
        composite.encodeStringElement(desc, 3, activeScheduleDto.timezone);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] serializers = ActiveScheduleDto.daysSerializers;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entry order must match indices 0 to 3. Slot 0 is taken from ActiveScheduleDto so that serialize,
        // childSerializers and deserialize share one instance.
        return new KSerializer[] { serializers[0], stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor desc = descriptor;
        final CompositeDecoder composite = decoder.beginStructure(desc);
        final KSerializer[] serializers = ActiveScheduleDto.daysSerializers;
        // Each local starts as null. A field that is absent from the input stays null and its bit
        // stays clear, which the constructor then reports.
        List days = null;
        String from = null;
        String to = null;
        String timezone = null;
        // bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
    decodeLoop:
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    reading = false;
                    continue decodeLoop;
                }
                case 0: {
                    // The list read so far is passed back as the previous value, so a repeated
                    // days key reaches the element serializer together with the earlier list.
                    days = composite.decodeSerializableElement(desc, 0, serializers[0], days);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    from = composite.decodeStringElement(desc, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                case 2: {
                    to = composite.decodeStringElement(desc, 2);
                    seen |= 0x4;
                    continue decodeLoop;
                }
                case 3: {
                    timezone = composite.decodeStringElement(desc, 3);
                    seen |= 0x8;
                    continue decodeLoop;
                }
                default: {
                    // Any index other than -1 to 3 is rejected here instead of being skipped.
                    throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // For example, input with days, from and timezone but no to ends with seen = 0xB, and the
        // constructor throws a missing-field exception that names the absent element.
        return new ActiveScheduleDto(seen, days, from, to, timezone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ActiveScheduleSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
