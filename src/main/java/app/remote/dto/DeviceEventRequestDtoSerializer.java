/*
 * Converts DeviceEventRequestDto, whose single required element events is a list of device events,
 * to and from kotlinx.serialization. Both directions take the list serializer from
 * DeviceEventRequestDto.$childSerializers, so every event goes through DeviceEventDtoSerializer.
 * deserialize records in seen whether events arrived and leaves the missing-field check to the
 * DeviceEventRequestDto constructor.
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

import java.util.List;

public final class DeviceEventRequestDtoSerializer implements GeneratedSerializer {
    /**
     * Must be declared before the static block so the descriptor receives an initialised INSTANCE
     * rather than null.
     */
    public static final DeviceEventRequestDtoSerializer INSTANCE = new DeviceEventRequestDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.DeviceEventRequestDto", INSTANCE, 1);
        // false makes events required; it is the only element, at index 0.
        pluginDescriptor.addElement("events", false);
        descriptor = pluginDescriptor;
    }

    public DeviceEventRequestDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeviceEventRequestDto value = (DeviceEventRequestDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Slot 0 is built from DeviceEventDtoSerializer.INSTANCE in DeviceEventRequestDto.
        KSerializer[] ser = DeviceEventRequestDto.$childSerializers;
        // Written every time, even for an empty list, because this element has no default check.
        composite.encodeSerializableElement(desc, 0, ser[0], value.events);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] $childSerializers = DeviceEventRequestDto.$childSerializers;
        // Returning a new array means writes to it do not reach the shared $childSerializers.
        return new KSerializer[] {$childSerializers[0]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] ser = DeviceEventRequestDto.$childSerializers;

        List events = null;
        int seen = 0;
        boolean reading = true;
        // If the events key is missing, seen stays 0 and the constructor throws.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The events read so far are passed to the list serializer as the previous
                    // value.
                    events = composite.decodeSerializableElement(desc, 0, ser[0], events);
                    // Plain assignment instead of OR is enough because bit 1 is the only bit this
                    // element set uses.
                    seen = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new DeviceEventRequestDto(seen, events);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
