/*
 * Encodes and decodes PingDto with kotlinx.serialization through an eleven-element descriptor.
 * serialize always writes clientPingId, both coordinates and recordedAt. Each optional element is
 * written only when it holds a non-default value or the format asks for defaults. deserialize
 * collects whatever elements arrive into locals plus a seen bit mask and passes both to PingDto's
 * decoding constructor, which enforces the four required elements and fills in defaults for the
 * rest. Nullable boxed fields use the nullable element calls, while the primitive isMoving uses
 * plain boolean encoding.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PingDtoSerializer implements GeneratedSerializer {

    /**
     * Initialized before the static block, so the descriptor receives a non-null serializer.
     */
    public static final PingDtoSerializer INSTANCE = new PingDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 11 must equal the number of addElement calls, and their order fixes indexes 0
        // through 10 for serialize, childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.PingDto", INSTANCE, 11);
        // false marks the element as required. clientPingId, latitude, longitude and recordedAt
        // are the four false entries, and they correspond to mask 1031.
        pluginDescriptor.addElement("clientPingId", false);
        pluginDescriptor.addElement("latitude", false);
        pluginDescriptor.addElement("longitude", false);
        pluginDescriptor.addElement("speedKmh", true);
        pluginDescriptor.addElement("heading", true);
        pluginDescriptor.addElement("accuracyM", true);
        pluginDescriptor.addElement("altitudeM", true);
        pluginDescriptor.addElement("batteryLevel", true);
        pluginDescriptor.addElement("isCharging", true);
        pluginDescriptor.addElement("isMoving", true);
        pluginDescriptor.addElement("recordedAt", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PingDto pingDto = (PingDto) obj;
        Intrinsics.checkNotNullParameter(pingDto, "value");

        SerialDescriptor desc = descriptor;
        // The structure opened here is closed by the endStructure at the end of the method.
        CompositeEncoder composite = encoder.beginStructure(desc);

        // The required clientPingId is written unconditionally at index 0.
        composite.encodeStringElement(desc, 0, pingDto.clientPingId);
        // latitude and longitude are primitive doubles, so they take encodeDoubleElement and are
        // written on every encode.
        composite.encodeDoubleElement(desc, 1, pingDto.latitude);
        composite.encodeDoubleElement(desc, 2, pingDto.longitude);

        if (composite.shouldEncodeElementDefault(desc, 3) || pingDto.speedKmh != null) {
            // A null speedKmh is skipped unless defaults are encoded. On decode, bit 8 then stays
            // unset and the constructor restores null.
            composite.encodeNullableSerializableElement(desc, 3, FloatSerializer.INSTANCE, pingDto.speedKmh);
        }

        if (composite.shouldEncodeElementDefault(desc, 4) || pingDto.heading != null) {
            composite.encodeNullableSerializableElement(desc, 4, FloatSerializer.INSTANCE, pingDto.heading);
        }

        if (composite.shouldEncodeElementDefault(desc, 5) || pingDto.accuracyM != null) {
            composite.encodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, pingDto.accuracyM);
        }

        if (composite.shouldEncodeElementDefault(desc, 6) || pingDto.altitudeM != null) {
            composite.encodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, pingDto.altitudeM);
        }

        if (composite.shouldEncodeElementDefault(desc, 7) || pingDto.batteryLevel != null) {
            // Each nullable element uses the serializer for its boxed type: Double for altitudeM,
            // Int for batteryLevel and Boolean for isCharging.
            composite.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, pingDto.batteryLevel);
        }

        if (composite.shouldEncodeElementDefault(desc, 8) || pingDto.isCharging != null)
            composite.encodeNullableSerializableElement(desc, 8, BooleanSerializer.INSTANCE, pingDto.isCharging);

        // The default for isMoving is false, so the flag itself is the test. When it is false and
        // defaults are not encoded, nothing is written, bit 512 stays unset on decode, and the
        // constructor writes false.
        if (composite.shouldEncodeElementDefault(desc, 9) || pingDto.isMoving) {
            composite.encodeBooleanElement(desc, 9, pingDto.isMoving);
        }

        // recordedAt is required, so it is written unconditionally at index 10.
        composite.encodeStringElement(desc, 10, pingDto.recordedAt);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // The order matches the descriptor: nullable wrappers for indexes 3 to 8, and a plain
        // boolean serializer at index 9 for the primitive isMoving.
        return new KSerializer[]{StringSerializer.INSTANCE, doubleSerializer, doubleSerializer, BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(floatSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), booleanSerializer, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The optional locals start at null or false. If an element never arrives, its bit stays
        // unset and the constructor applies its own default instead of using the local.
        Float heading = null;
        Boolean isCharging = null;
        Double altitudeM = null;
        // latitude and longitude start at 0.0, but those values survive only if bits 2 and 4 get
        // set. Otherwise the PingDto constructor rejects the composite.
        double latitude = 0.0d;
        double longitude = 0.0d;
        Integer batteryLevel = null;
        Float speedKmh = null;
        Float accuracyM = null;
        String clientPingId = null;
        boolean isMoving = false;
        // Each element read ORs in 1 << index. For example, a payload with the ID, both
        // coordinates, isMoving and recordedAt ends with 1543, and 1543 & 1031 = 1031, so the
        // object is built.
        int seen = 0;
        String recordedAt = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, and any index above 10 reaches the default branch and throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    clientPingId = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    latitude = composite.decodeDoubleElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    longitude = composite.decodeDoubleElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The current value is passed as the previous value, so a repeated speedKmh
                    // element replaces the earlier one.
                    speedKmh = composite.decodeNullableSerializableElement(desc, 3, FloatSerializer.INSTANCE, speedKmh);
                    seen |= 8;
                    break;
                case 4:
                    heading = composite.decodeNullableSerializableElement(desc, 4, FloatSerializer.INSTANCE, heading);
                    seen |= 16;
                    break;
                case 5:
                    accuracyM = composite.decodeNullableSerializableElement(desc, 5, FloatSerializer.INSTANCE, accuracyM);
                    seen |= 32;
                    break;
                case 6:
                    altitudeM = composite.decodeNullableSerializableElement(desc, 6, DoubleSerializer.INSTANCE, altitudeM);
                    seen |= 64;
                    break;
                case 7:
                    batteryLevel = composite.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, batteryLevel);
                    seen |= 128;
                    break;
                case 8:
                    isCharging = composite.decodeNullableSerializableElement(desc, 8, BooleanSerializer.INSTANCE, isCharging);
                    seen |= 256;
                    break;
                case 9:
                    // Decoded with decodeBooleanElement, which mirrors the encodeBooleanElement
                    // call in serialize.
                    isMoving = composite.decodeBooleanElement(desc, 9);
                    seen |= 512;
                    break;
                case 10:
                    recordedAt = composite.decodeStringElement(desc, 10);
                    seen |= 1024;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so the constructor's mask check runs only
        // after the input has been fully read.
        composite.endStructure(desc);
        return new PingDto(seen, clientPingId, latitude, longitude, speedKmh, heading, accuracyM, altitudeM, batteryLevel, isCharging, isMoving, recordedAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // PingDto has no type parameters, so the default from GeneratedSerializer is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }


}
