/*
 * Reads and writes VehicleSummaryDto as a structure of three elements: id and plateNumber as
 * required strings, and name as an optional string that may be null. Every method shares the
 * static descriptor, and the Companion of VehicleSummaryDto returns INSTANCE. Decoding takes the
 * elements in any order and tracks them in a bit mask. The VehicleSummaryDto constructor uses that
 * mask to reject a missing id or plateNumber and to decide whether name is kept.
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

public final class VehicleSummarySerializer implements GeneratedSerializer {

    public static final VehicleSummarySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is created before the descriptor because the descriptor is given INSTANCE as
        // its generated serializer.
        INSTANCE = new VehicleSummarySerializer();
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.VehicleSummaryDto", INSTANCE, 3);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("plateNumber", false);
        // Passing true marks name as optional, so input without it still decodes. It is the only
        // optional element.
        pluginDescriptor.addElement("name", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final VehicleSummaryDto vehicleSummaryDto = (VehicleSummaryDto) o;
        Intrinsics.checkNotNullParameter(vehicleSummaryDto, "value");
        final SerialDescriptor desc = descriptor;
        final CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, vehicleSummaryDto.id);
        composite.encodeStringElement(desc, 1, vehicleSummaryDto.plateNumber);
        // the optional name is skipped when null unless the encoder asks for it
        if (composite.shouldEncodeElementDefault(desc, 2) || vehicleSummaryDto.name != null) {
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(desc, 2, stringSerializer, vehicleSummaryDto.name);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 2 is wrapped as nullable so the descriptor reports name as nullable, which matches
        // the nullable element calls in serialize and deserialize.
        return new KSerializer[] { stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor desc = descriptor;
        final CompositeDecoder composite = decoder.beginStructure(desc);
        String name = null;
        String plateNumber = null;
        String id = null;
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
                    id = composite.decodeStringElement(desc, 0);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    plateNumber = composite.decodeStringElement(desc, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                case 2: {
                    // A name that is present may still be null. Its bit is set anyway, and the
                    // constructor then stores that null, just as it would for an absent name.
                    name = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, name);
                    seen |= 0x4;
                    continue decodeLoop;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // For example, input with only id and plateNumber gives seen = 0x3, so the object is built
        // with name set to null. Input with only id and name gives 0x5 and throws.
        return new VehicleSummaryDto(seen, id, plateNumber, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return VehicleSummarySerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
