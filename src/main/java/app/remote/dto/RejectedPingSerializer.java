/*
 * Reads and writes RejectedPingDto as a structure of two strings, clientPingId at index 0 and
 * reason at index 1. A single static descriptor is shared by serialize, deserialize and
 * getDescriptor, and RejectedPingDto's Companion hands out INSTANCE. Decoding accepts the elements
 * in any order. It passes a bit mask of the elements seen to the RejectedPingDto constructor,
 * which throws unless both are present.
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

public final class RejectedPingSerializer implements GeneratedSerializer {

    public static final RejectedPingSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE must exist before the descriptor is built, because the descriptor is given it
        // as its generated serializer and later asks it for childSerializers.
        INSTANCE = new RejectedPingSerializer();
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.RejectedPingDto", INSTANCE, 2);
        // Both elements are registered as required (false), and the order of these calls fixes
        // their indices.
        pluginDescriptor.addElement("clientPingId", false);
        pluginDescriptor.addElement("reason", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final RejectedPingDto rejectedPingDto = (RejectedPingDto) o;
        // A null value throws NullPointerException here, before beginStructure opens any output.
        Intrinsics.checkNotNullParameter(rejectedPingDto, "value");
        final SerialDescriptor desc = descriptor;
        final CompositeEncoder composite = encoder.beginStructure(desc);
        // The fields are written in index order, 0 then 1, matching the order registered on the
        // desc.
        composite.encodeStringElement(desc, 0, rejectedPingDto.clientPingId);
        composite.encodeStringElement(desc, 1, rejectedPingDto.reason);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one string serializer for each element, in index order. The descriptor takes
        // its element descriptors from this array.
        return new KSerializer[] { stringSerializer, stringSerializer };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor desc = descriptor;
        final CompositeDecoder composite = decoder.beginStructure(desc);
        // Each local stays null until its element is read. The constructor, not this loop, rejects
        // an element that is missing.
        String clientPingId = null;
        String reason = null;
        // bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
    decodeLoop:
        while (reading) {
            // -1 ends the loop and 0 or 1 set one bit each. Any other index throws
            // UnknownFieldException instead of being skipped.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1: {
                    reading = false;
                    continue decodeLoop;
                }
                case 0: {
                    clientPingId = composite.decodeStringElement(desc, 0);
                    seen |= 0x1;
                    continue decodeLoop;
                }
                case 1: {
                    reason = composite.decodeStringElement(desc, 1);
                    seen |= 0x2;
                    continue decodeLoop;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(desc);
        // For example, input that holds only reason leaves seen = 0x2, so the constructor throws a
        // missing-field exception for clientPingId.
        return new RejectedPingDto(seen, clientPingId, reason);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RejectedPingSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the empty array from the default implementation is
        // returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
