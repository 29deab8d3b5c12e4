/*
 * Converts DeviceStateDto to and from kotlinx.serialization using a shared INSTANCE and a static
 * seven-element descriptor in which every element is optional. serialize writes an element only
 * when it differs from its default, or when the format asks for defaults; the default is null for
 * the boxed and string fields and 0 for queueDepth. deserialize collects whatever elements arrive
 * and sets one bit per element in seen. It passes all values with seen to the DeviceStateDto
 * constructor, which swaps in defaults for the unset bits.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceStateDtoSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block so the descriptor is given this instance and not null.
     */
    public static final DeviceStateDtoSerializer INSTANCE = new DeviceStateDtoSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The seven addElement calls fix indices 0 to 6 in the same order as the seen bits 1, 2, 4
        // up to 64; every flag is true, so any element may be missing.
        PluginGeneratedSerialDescriptor pluginDescriptor =
                new PluginGeneratedSerialDescriptor("dev.tormemex.data.remote.DeviceStateDto", INSTANCE, 7);
        pluginDescriptor.addElement("batteryLevel", true);
        pluginDescriptor.addElement("isCharging", true);
        pluginDescriptor.addElement("queueDepth", true);
        pluginDescriptor.addElement("appVersion", true);
        pluginDescriptor.addElement("osVersion", true);
        pluginDescriptor.addElement("hasBackgroundLocation", true);
        pluginDescriptor.addElement("isBatteryOptimised", true);
        descriptor = pluginDescriptor;
    }

    public DeviceStateDtoSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeviceStateDto value = (DeviceStateDto) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Each nullable element is skipped when it is null, unless shouldEncodeElementDefault is true.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.batteryLevel != null) {
            composite.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.batteryLevel);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.isCharging != null) {
            composite.encodeNullableSerializableElement(desc, 1, BooleanSerializer.INSTANCE, value.isCharging);
        }
        // queueDepth uses 0 as its default instead of null. Example: a queueDepth of 0 under a
        // format that leaves defaults out is not written, and decoding then yields 0 again.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.queueDepth != 0) {
            // Written as a plain int, since queueDepth can never be null.
            composite.encodeIntElement(desc, 2, value.queueDepth);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.appVersion != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.appVersion);
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.osVersion != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.osVersion);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.hasBackgroundLocation != null) {
            composite.encodeNullableSerializableElement(desc, 5, BooleanSerializer.INSTANCE, value.hasBackgroundLocation);
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.isBatteryOptimised != null) {
            composite.encodeNullableSerializableElement(desc, 6, BooleanSerializer.INSTANCE, value.isBatteryOptimised);
        }
        composite.endStructure(desc);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entries line up with indices 0 to 6; only index 2 uses the plain int serializer, and the
        // rest are nullable versions.
        KSerializer intSerializer = IntSerializer.INSTANCE;
        KSerializer intNullable = BuiltinSerializersKt.getNullable(intSerializer);
        KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        KSerializer boolNullable = BuiltinSerializersKt.getNullable(booleanSerializer);
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[] {
                intNullable,
                boolNullable,
                intSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        Integer batteryLevel = null;
        Boolean isCharging = null;
        // Starts at 0, the same value the DeviceStateDto constructor stores when bit 4 is unset.
        int queueDepth = 0;
        String appVersion = null;
        String osVersion = null;
        Boolean hasBackgroundLocation = null;
        Boolean isBatteryOptimised = null;
        int seen = 0;
        boolean reading = true;
        // Example: input holding only queueDepth = 5 ends with seen 4. queueDepth becomes 5 and
        // every other field comes out null.
        while (reading) {
            // Returns -1 when the input is exhausted; an index outside 0 to 6 throws
            // UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each nullable element passes its value so far as the previous value; an
                    // explicit null in input is kept as null and still sets the element's bit.
                    batteryLevel = composite.decodeNullableSerializableElement(desc, 0,
                            IntSerializer.INSTANCE, batteryLevel);
                    seen |= 1;
                    break;
                case 1:
                    isCharging = composite.decodeNullableSerializableElement(desc, 1,
                            BooleanSerializer.INSTANCE, isCharging);
                    seen |= 2;
                    break;
                case 2:
                    // Read with the plain int decoder, matching the non-nullable entry at index 2
                    // in childSerializers.
                    queueDepth = composite.decodeIntElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    appVersion = composite.decodeNullableSerializableElement(desc, 3,
                            StringSerializer.INSTANCE, appVersion);
                    seen |= 8;
                    break;
                case 4:
                    osVersion = composite.decodeNullableSerializableElement(desc, 4,
                            StringSerializer.INSTANCE, osVersion);
                    seen |= 16;
                    break;
                case 5:
                    hasBackgroundLocation = composite.decodeNullableSerializableElement(desc, 5,
                            BooleanSerializer.INSTANCE, hasBackgroundLocation);
                    seen |= 32;
                    break;
                case 6:
                    isBatteryOptimised = composite.decodeNullableSerializableElement(desc, 6,
                            BooleanSerializer.INSTANCE, isBatteryOptimised);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Unread slots already hold null or 0; seen is what tells the constructor which elements
        // were actually read.
        return new DeviceStateDto(seen, batteryLevel, isCharging, queueDepth, appVersion, osVersion,
                hasBackgroundLocation, isBatteryOptimised);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // DeviceStateDto has no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
