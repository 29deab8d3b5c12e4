/*
 * Encodes and decodes PairDeviceResponseDto with kotlinx.serialization. The nested vehicle and
 * config objects are delegated to VehicleSummarySerializer and DeviceConfigDtoSerializer. All four
 * elements are required, so serialize writes each one unconditionally. deserialize only collects
 * the values and a seen mask, leaving the required-field check to the DTO's constructor. INSTANCE
 * is what the DTO's Companion.serializer() returns.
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

public final class PairDeviceResponseDtoSerializer implements GeneratedSerializer {

    /**
     * Initialized before the static block, so the descriptor is built with a non-null serializer
     * reference.
     */
    public static final PairDeviceResponseDtoSerializer INSTANCE = new PairDeviceResponseDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 4 matches the four names below. Their order fixes indexes 0..3, which serialize,
        // childSerializers and deserialize use.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "dev.tormemex.data.remote.PairDeviceResponseDto", INSTANCE, 4);
        // false marks each element as required, which matches the DTO constructor's mask of 15.
        pluginDescriptor.addElement("deviceToken", false);
        pluginDescriptor.addElement("deviceId", false);
        pluginDescriptor.addElement("vehicle", false);
        pluginDescriptor.addElement("config", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PairDeviceResponseDto pairDeviceResponseDto = (PairDeviceResponseDto) obj;
        Intrinsics.checkNotNullParameter(pairDeviceResponseDto, "value");
        SerialDescriptor desc = descriptor;
        // The structure opened here is closed by the endStructure at the end of the method.
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, pairDeviceResponseDto.deviceToken);
        composite.encodeStringElement(desc, 1, pairDeviceResponseDto.deviceId);
        // The nested objects are written through their own serializers at indexes 2 and 3, which
        // match the order of childSerializers.
        composite.encodeSerializableElement(desc, 2, VehicleSummarySerializer.INSTANCE, pairDeviceResponseDto.vehicle);
        composite.encodeSerializableElement(desc, 3, DeviceConfigDtoSerializer.INSTANCE, pairDeviceResponseDto.config);
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The nested serializers are not wrapped as nullable because both fields are required.
        return new KSerializer[]{stringSerializer, stringSerializer, VehicleSummarySerializer.INSTANCE, DeviceConfigDtoSerializer.INSTANCE};

    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean reading = true;
        // Each element read ORs in 1 << index, so a complete payload ends with 1 | 2 | 4 | 8 = 15.
        int seen = 0;
        String deviceToken = null;
        String deviceId = null;
        VehicleSummaryDto vehicle = null;
        DeviceConfigDto config = null;
        // The loop exits through its condition once -1 arrives, and the object is built after the
        // loop.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                deviceToken = composite.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                deviceId = composite.decodeStringElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                // The previous value is passed in, so a repeated vehicle element replaces the
                // earlier one.
                vehicle = composite.decodeSerializableElement(desc, 2, VehicleSummarySerializer.INSTANCE, vehicle);
                seen |= 4;
            } else if (index != 3) {
                throw new UnknownFieldException(index);
            } else {
                config = composite.decodeSerializableElement(desc, 3, DeviceConfigDtoSerializer.INSTANCE, config);
                seen |= 8;
            }
        }
        // The structure is closed before construction, so the constructor's missing-field check
        // runs on a fully read input.
        composite.endStructure(desc);
        return new PairDeviceResponseDto(seen, deviceToken, deviceId, vehicle, config);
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
