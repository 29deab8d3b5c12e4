package dev.tormemex.data.remote;

import app.remote.dto.DeviceEventDto;
import app.remote.dto.DeviceEventDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DeviceEventDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class DeviceEventDto$Companion {
    public final KSerializer<DeviceEventDto> serializer() {
        return DeviceEventDtoSerializer.instance;
    }
}
