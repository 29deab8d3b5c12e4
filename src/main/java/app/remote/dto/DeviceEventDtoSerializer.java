/*
 * Converts DeviceEventDto to and from the kotlinx.serialization element stream through one shared
 * INSTANCE and a static descriptor with three elements: type and occurredAt are required and
 * detail is optional. serialize writes the elements in index order and drops a null detail unless
 * the format asks for defaults. deserialize loops over decodeElementIndex, stores each value and
 * sets one bit per element in seen. It then passes everything to the DeviceEventDto constructor
 * that takes seen, which rejects input lacking either required element.
 */
package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceEventDtoSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: Java runs static initializers in text order, so INSTANCE
     * already exists when it is handed to the descriptor, and moving it below would pass null.
     */
    public static final DeviceEventDtoSerializer INSTANCE = new DeviceEventDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow the addElement order, 0 type, 1 occurredAt, 2 detail, and the
        // boolean marks whether the element may be absent from input.
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.DeviceEventDto", INSTANCE, 3);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("occurredAt", false);
        pluginDescriptor.addElement("detail", true);
        descriptor = pluginDescriptor;
    }

    public DeviceEventDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeviceEventDto value = (DeviceEventDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.type);
        composite.encodeStringElement(desc, 1, value.occurredAt);
        // A null detail is left out unless shouldEncodeElementDefault returns true. type and occurredAt are
        // always handed to composite.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.detail != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.detail);
        }
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries must line up with the descriptor indices; the third is the nullable form because
        // detail may hold null.
        return new KSerializer[] {stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        String type = null;
        String detail = null;
        String occurredAt = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Returns -1 once the structure has no more elements; any index outside 0 to 2 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    occurredAt = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // Passes the detail read so far as the previous value, and an explicit null is
                    // accepted here, unlike the two required string elements.
                    detail = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, detail);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Example: input with type and detail but no occurredAt ends with seen 1 | 4 = 5, and 5 &
        // 3 = 1, so the constructor reports a missing field.
        return new DeviceEventDto(seen, type, occurredAt, detail);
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
