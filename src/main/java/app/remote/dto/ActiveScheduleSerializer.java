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
        INSTANCE = new ActiveScheduleSerializer();
        // Four fields, all registered with false. Their indices are days 0, from 1, to 2 and
        // timezone 3.
        final PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.ActiveScheduleDto", INSTANCE, 4);
        serialClassDesc.addElement("days", false);
        serialClassDesc.addElement("from", false);
        serialClassDesc.addElement("to", false);
        serialClassDesc.addElement("timezone", false);
        descriptor = serialClassDesc;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ActiveScheduleDto activeScheduleDto = (ActiveScheduleDto) o;
        Intrinsics.checkNotNullParameter(activeScheduleDto, "value");
        final SerialDescriptor descriptor = ActiveScheduleSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // days is encoded with ActiveScheduleDto.daysSerializers[0], the same object that
        // childSerializers and deserialize use, so writing and reading stay consistent.
        composite.encodeSerializableElement(descriptor, 0, ActiveScheduleDto.daysSerializers[0], activeScheduleDto.days);
        composite.encodeStringElement(descriptor, 1, activeScheduleDto.from);
        composite.encodeStringElement(descriptor, 2, activeScheduleDto.to);
        composite.encodeStringElement(descriptor, 3, activeScheduleDto.timezone);
        composite.endStructure(descriptor);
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
        final SerialDescriptor descriptor = ActiveScheduleSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Reading this field runs ActiveScheduleDto's static initializer first, so slot 0 is
        // already filled.
        final KSerializer[] serializers = ActiveScheduleDto.daysSerializers;
        List days = null;
        String from = null;
        String to = null;
        String timezone = null;
        // bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
    decodeLoop:
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    continue decodeLoop;
                }
                case 0: {
                    days = composite.decodeSerializableElement(descriptor, 0, serializers[0], days);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    from = composite.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                case 2: {
                    to = composite.decodeStringElement(descriptor, 2);
                    seen |= 0x4;
                    continue decodeLoop;
                }
                case 3: {
                    timezone = composite.decodeStringElement(descriptor, 3);
                    // Bits 0x1 to 0x8 map to indices 0 to 3. Only when all four are set does the
                    // mask reach 0xF, the value the constructor requires.
                    seen |= 0x8;
                    continue decodeLoop;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(descriptor);
        // For example, if timezone is missing, seen is 0x7 and the constructor rejects it.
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
