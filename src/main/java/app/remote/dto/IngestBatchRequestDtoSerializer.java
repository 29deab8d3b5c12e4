/*
 * Converts IngestBatchRequestDto to and from kotlinx.serialization with a shared INSTANCE and a
 * two-element descriptor: pings is required at index 0 and deviceState is optional at index 1.
 * pings always goes through the list serializer stored in IngestBatchRequestDto.$childSerializers.
 * deviceState uses DeviceStateDtoSerializer and is dropped when null unless the format asks for
 * defaults. deserialize sets bit 1 or 2 in seen for each element read and lets the
 * IngestBatchRequestDto constructor check that pings arrived.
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

import java.util.List;

public final class IngestBatchRequestDtoSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block so the descriptor receives this instance instead of null.
     */
    public static final IngestBatchRequestDtoSerializer INSTANCE = new IngestBatchRequestDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.IngestBatchRequestDto", INSTANCE, 2);
        pluginDescriptor.addElement("pings", false);
        pluginDescriptor.addElement("deviceState", true);
        descriptor = pluginDescriptor;
    }

    public IngestBatchRequestDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        IngestBatchRequestDto value = (IngestBatchRequestDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        KSerializer[] ser = IngestBatchRequestDto.$childSerializers;
        // Written unconditionally, even for an empty list, because pings has no default.
        composite.encodeSerializableElement(desc, 0, ser[0], value.pings);
        // A null deviceState is left out unless shouldEncodeElementDefault returns true.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.deviceState != null) {
            composite.encodeNullableSerializableElement(desc, 1, DeviceStateDtoSerializer.INSTANCE, value.deviceState);
        }
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] $childSerializers = IngestBatchRequestDto.$childSerializers;
        // Slot 1 is built here as a nullable DeviceStateDtoSerializer rather than taken from
        // $childSerializers, where that slot is null.
        return new KSerializer[] {$childSerializers[0], BuiltinSerializersKt.getNullable(DeviceStateDtoSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] ser = IngestBatchRequestDto.$childSerializers;

        List pings = null;
        DeviceStateDto deviceState = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; indices other than 0 and 1 throw UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    pings = composite.decodeSerializableElement(desc, 0, ser[0], pings);
                    seen |= 1;
                    break;
                case 1:
                    // An explicit null deviceState is accepted and still sets bit 2, and the
                    // constructor then stores that null.
                    deviceState = composite.decodeNullableSerializableElement(desc, 1,
                            DeviceStateDtoSerializer.INSTANCE, deviceState);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Example: pings and deviceState both present give seen 1 | 2 = 3, so both values are
        // kept.
        return new IngestBatchRequestDto(seen, pings, deviceState);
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
