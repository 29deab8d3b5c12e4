/*
 * Encodes and decodes PairDeviceRequestDto through kotlinx.serialization using one shared
 * seven-element descriptor. serialize always writes the two required strings, then writes each
 * optional string only when it is non-null or the format asks for defaults. deserialize reads
 * elements in whatever order the decoder yields them and records each one in a seen bit mask. It
 * then hands the values and the mask to the DTO's decoding constructor, which enforces the
 * required fields. INSTANCE is the object returned by the DTO's Companion.serializer().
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

/**
 * Element indexes 0..6 follow the order of the names added in the static block. The encoder, the
 * decoder and childSerializers() all depend on that order.
 */
public final class PairDeviceRequestDtoSerializer implements GeneratedSerializer {

    /**
     * INSTANCE is initialized textually before the static block, so the descriptor constructor
     * below receives a non-null serializer.
     */
    public static final PairDeviceRequestDtoSerializer INSTANCE = new PairDeviceRequestDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
            "dev.tormemex.data.remote.PairDeviceRequestDto", INSTANCE, 7);
        // The boolean marks an element optional. Only pairingCode and androidId are false,
        // matching the constructor's required mask of 3.
        pluginDescriptor.addElement("pairingCode", false);
        pluginDescriptor.addElement("androidId", false);
        pluginDescriptor.addElement("model", true);
        pluginDescriptor.addElement("manufacturer", true);
        pluginDescriptor.addElement("osVersion", true);
        pluginDescriptor.addElement("appVersion", true);
        pluginDescriptor.addElement("fcmToken", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        final PairDeviceRequestDto pairDeviceRequestDto = (PairDeviceRequestDto) o;
        Intrinsics.checkNotNullParameter(pairDeviceRequestDto, "value");
        SerialDescriptor desc = descriptor;
        // Every beginStructure is matched by the endStructure at the end of this method, and
        // elements are written by descriptor index.
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The two required strings are written unconditionally at indexes 0 and 1.
        composite.encodeStringElement(desc, 0, pairDeviceRequestDto.pairingCode);
        composite.encodeStringElement(desc, 1, pairDeviceRequestDto.androidId);
        // Optional fields are written only when non-null or when defaults must be encoded.
        if (composite.shouldEncodeElementDefault(desc, 2) || pairDeviceRequestDto.model != null) {
            // A null model that is skipped here decodes back as null, because bit 4 stays unset
            // and the constructor stores null, so the value round-trips unchanged.
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, pairDeviceRequestDto.model);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || pairDeviceRequestDto.manufacturer != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, pairDeviceRequestDto.manufacturer);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || pairDeviceRequestDto.osVersion != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, pairDeviceRequestDto.osVersion);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || pairDeviceRequestDto.appVersion != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, pairDeviceRequestDto.appVersion);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || pairDeviceRequestDto.fcmToken != null) {
            composite.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, pairDeviceRequestDto.fcmToken);
        }
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor: plain string serializers for the two required
        // elements, then nullable string serializers for the five optional ones.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean reading = true;
        // seen starts at 0 and each case ORs in 1 << index. For example, reading pairingCode and
        // model yields 1 | 4 = 5, which later fails the constructor's mask-3 check.
        int seen = 0;
        String pairingCode = null;
        String androidId = null;
        String model = null;
        String manufacturer = null;
        String osVersion = null;
        String appVersion = null;
        String fcmToken = null;
        // Loops until the composite reports -1, and the object is built right after that, inside the
        // loop.
        while (true) {
            // Any index outside -1..6 reaches the default branch and throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    pairingCode = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    androidId = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value. If the element appears
                    // twice, the later decode replaces the earlier one, and the bit is simply set
                    // again.
                    model = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, model);
                    seen |= 4;
                    break;
                case 3:
                    manufacturer = composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, manufacturer);
                    seen |= 8;
                    break;
                case 4:
                    osVersion = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, osVersion);
                    seen |= 16;
                    break;
                case 5:
                    appVersion = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, appVersion);
                    seen |= 32;
                    break;
                case 6:
                    fcmToken = composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, fcmToken);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            if (!reading) {
                composite.endStructure(desc);
                // endStructure runs before construction, so a missing-field error is raised only
                // after the whole structure has been read.
                return new PairDeviceRequestDto(seen, pairingCode, androidId, model, manufacturer, osVersion, appVersion, fcmToken);
            }
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The DTO has no type parameters, so the default from GeneratedSerializer is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
