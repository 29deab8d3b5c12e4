/*
 * Converts IngestBatchResponseDto to and from kotlinx.serialization with a shared INSTANCE and a
 * four-element descriptor. The accepted and rejected lists are optional; serverTime and
 * configVersion are required. The two list serializers come from
 * IngestBatchResponseDto.$childSerializers, and serialize leaves out a list that equals the empty
 * list unless the format asks for defaults. deserialize records each element read as a bit in seen
 * and passes seen with the values to the IngestBatchResponseDto constructor that takes it.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.collections.EmptyList;

import java.util.List;

public final class IngestBatchResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor gets this instance rather than null.
     */
    public static final IngestBatchResponseDtoSerializer INSTANCE = new IngestBatchResponseDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.IngestBatchResponseDto", INSTANCE, 4);
        // Indices follow this order, 0 accepted through 3 configVersion; true on the two lists
        // lets them be absent, and false makes the last two required.
        pluginDescriptor.addElement("accepted", true);
        pluginDescriptor.addElement("rejected", true);
        pluginDescriptor.addElement("serverTime", false);
        pluginDescriptor.addElement("configVersion", false);
        descriptor = pluginDescriptor;
    }

    public IngestBatchResponseDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        IngestBatchResponseDto value = (IngestBatchResponseDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Asked per element before its value is checked; true means the format wants defaults
        // written anyway.
        boolean encodeAccepted = composite.shouldEncodeElementDefault(desc, 0);
        // The check uses List equality, so any empty list counts as the default, not only this
        // instance. Example: an empty ArrayList in accepted is skipped.
        EmptyList emptyList = EmptyList.INSTANCE;
        KSerializer[] ser = IngestBatchResponseDto.$childSerializers;
        List accepted = value.accepted;
        // Lists are written only when they differ from the empty default
        if (encodeAccepted || !Intrinsics.areEqual(accepted, emptyList)) {
            composite.encodeSerializableElement(desc, 0, ser[0], accepted);
        }
        boolean encodeRejected = composite.shouldEncodeElementDefault(desc, 1);
        List rejected = value.rejected;
        if (encodeRejected || !Intrinsics.areEqual(rejected, emptyList)) {
            composite.encodeSerializableElement(desc, 1, ser[1], rejected);
        }
        // serverTime and configVersion have no default check and are written every time.
        composite.encodeStringElement(desc, 2, value.serverTime);
        composite.encodeIntElement(desc, 3, value.configVersion);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] $childSerializers = IngestBatchResponseDto.$childSerializers;
        // Order matches the descriptor indices: the two list serializers, then the string and int
        // serializers.
        return new KSerializer[] {$childSerializers[0], $childSerializers[1],
                StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] ser = IngestBatchResponseDto.$childSerializers;

        List accepted = null;
        List rejected = null;
        String serverTime = null;
        // Starts at 0; if configVersion is missing, bit 8 stays unset and this 0 is what gets
        // passed on.
        int configVersion = 0;
        // Bits: 1 accepted, 2 rejected, 4 serverTime, 8 configVersion. Example: a body with only
        // serverTime and configVersion ends with seen 4 | 8 = 12.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop; indices outside 0 to 3 throw UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The list read so far is passed to the list serializer as the previous value;
                    // rejected below does the same.
                    accepted = composite.decodeSerializableElement(desc, 0, ser[0], accepted);
                    seen |= 1;
                    break;
                case 1:
                    rejected = composite.decodeSerializableElement(desc, 1, ser[1], rejected);
                    seen |= 2;
                    break;
                case 2:
                    serverTime = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    configVersion = composite.decodeIntElement(desc, 3);
                    seen |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Unread lists are still null here; seen is what separates them from lists that were
        // actually read.
        return new IngestBatchResponseDto(seen, accepted, rejected, serverTime, configVersion);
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
