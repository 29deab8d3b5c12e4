/*
 * Serializes and deserializes DeviceConfigDto with kotlinx.serialization through one shared
 * eight-element descriptor, which is built once when the class loads. serialize writes the fields
 * in element order and writes activeSchedule only when it is non-null or the format asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them, ORs one bit per
 * element into a mask, and passes that mask with the values to the DeviceConfigDto constructor.
 * childSerializers gives the per-element serializers in the same index order.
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
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Indices 0 to 7 follow the addElement order below and map to mask bits 1 to 128. Only
 * activeSchedule (7) is optional.
 */
public final class DeviceConfigDtoSerializer implements GeneratedSerializer {
    /**
     * INSTANCE must stay above the static block, because static initializers run in textual order;
     * the descriptor constructor below would otherwise receive null.
     */
    public static final DeviceConfigDtoSerializer INSTANCE = new DeviceConfigDtoSerializer();

    /**
     * Shared by serialize, deserialize and getDescriptor, so each sees the same element names and
     * indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The count 8 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.DeviceConfigDto", INSTANCE, 8);
        pluginDescriptor.addElement("version", false);
        pluginDescriptor.addElement("trackingEnabled", false);
        pluginDescriptor.addElement("retryIntervalSeconds", false);
        pluginDescriptor.addElement("maxAccuracyMeters", false);
        pluginDescriptor.addElement("lowBatteryThreshold", false);
        pluginDescriptor.addElement("movingIntervalSeconds", false);
        pluginDescriptor.addElement("stoppedIntervalSeconds", false);
        // True marks the element optional, so an input may omit it and the decoded value stays
        // null.
        pluginDescriptor.addElement("activeSchedule", true);
        descriptor = pluginDescriptor;
    }

    public DeviceConfigDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeviceConfigDto value = (DeviceConfigDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        // Every element write sits between beginStructure and the endStructure call at the end.
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.version);
        composite.encodeBooleanElement(desc, 1, value.trackingEnabled);
        composite.encodeIntElement(desc, 2, value.retryIntervalSeconds);
        composite.encodeFloatElement(desc, 3, value.maxAccuracyMeters);
        composite.encodeIntElement(desc, 4, value.lowBatteryThreshold);
        composite.encodeIntElement(desc, 5, value.movingIntervalSeconds);
        composite.encodeIntElement(desc, 6, value.stoppedIntervalSeconds);
        // A null activeSchedule is left out unless shouldEncodeElementDefault returns true.
        if (composite.shouldEncodeElementDefault(desc, 7) || value.activeSchedule != null) {
            composite.encodeNullableSerializableElement(desc, 7, ActiveScheduleSerializer.INSTANCE, value.activeSchedule);
        }
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer intSerializer = IntSerializer.INSTANCE;
        // The array is indexed like the descriptor elements; index 7 is wrapped as nullable
        // because activeSchedule may be null.
        return new KSerializer[] {intSerializer, BooleanSerializer.INSTANCE, intSerializer, FloatSerializer.INSTANCE, intSerializer, intSerializer,
                intSerializer, BuiltinSerializersKt.getNullable(ActiveScheduleSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        int version = 0;
        boolean trackingEnabled = false;
        int retryIntervalSeconds = 0;
        float maxAccuracyMeters = 0f;
        int lowBatteryThreshold = 0;
        int movingIntervalSeconds = 0;
        int stoppedIntervalSeconds = 0;
        ActiveScheduleDto activeSchedule = null;
        // Records which elements the input contained. For example, an input with everything except
        // activeSchedule gives 1+2+4+8+16+32+64 = 127.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, and it ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    version = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    trackingEnabled = composite.decodeBooleanElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    retryIntervalSeconds = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    maxAccuracyMeters = composite.decodeFloatElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    lowBatteryThreshold = composite.decodeIntElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    movingIntervalSeconds = composite.decodeIntElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    stoppedIntervalSeconds = composite.decodeIntElement(desc, 6);
                    seen |= 64;
                    break;
                case 7:
                    // The value decoded so far is passed in as the previous value, for a repeated
                    // key.
                    activeSchedule = composite.decodeNullableSerializableElement(desc, 7,
                            ActiveScheduleSerializer.INSTANCE, activeSchedule);
                    seen |= 128;
                    break;
                // Any index outside 0 to 7 aborts decoding.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Fields the input left out keep the defaults set above, with their bits clear in seen.
        return new DeviceConfigDto(seen, version, trackingEnabled, retryIntervalSeconds, maxAccuracyMeters,
                lowBatteryThreshold, movingIntervalSeconds, stoppedIntervalSeconds, activeSchedule);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // DeviceConfigDto has no type parameters, so the interface's default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
