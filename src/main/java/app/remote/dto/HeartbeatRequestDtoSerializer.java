/*
 * Converts HeartbeatRequestDto, whose only element deviceState is required, to and from
 * kotlinx.serialization. The nested snapshot is written and read through
 * DeviceStateDtoSerializer.INSTANCE, so that serializer's optional-element rules apply inside it.
 * deserialize tracks in seen whether deviceState arrived and leaves the missing-field check to the
 * HeartbeatRequestDto constructor.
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

public final class HeartbeatRequestDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor is handed this instance, not null.
     */
    public static final HeartbeatRequestDtoSerializer INSTANCE = new HeartbeatRequestDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.HeartbeatRequestDto", INSTANCE, 1);
        // false marks deviceState as required; it is the single element, at index 0.
        pluginDescriptor.addElement("deviceState", false);
        descriptor = pluginDescriptor;
    }

    public HeartbeatRequestDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        HeartbeatRequestDto value = (HeartbeatRequestDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Always written, with no default check, because the element is required.
        composite.encodeSerializableElement(desc, 0, DeviceStateDtoSerializer.INSTANCE, value.deviceState);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Single entry for index 0, non-nullable to match the required element.
        return new KSerializer[] {DeviceStateDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        DeviceStateDto deviceState = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; any index other than 0 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    deviceState = composite.decodeSerializableElement(desc, 0,
                            DeviceStateDtoSerializer.INSTANCE, deviceState);
                    // Assignment is enough with one element. If the key is missing, seen stays 0
                    // and the constructor throws.
                    seen = 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new HeartbeatRequestDto(seen, deviceState);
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
