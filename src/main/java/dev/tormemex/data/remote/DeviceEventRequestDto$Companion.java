package dev.tormemex.data.remote;

import app.remote.dto.DeviceEventRequestDto;
import app.remote.dto.DeviceEventRequestDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DeviceEventRequestDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class DeviceEventRequestDto$Companion {
    public final KSerializer<DeviceEventRequestDto> serializer() {
        return DeviceEventRequestDtoSerializer.instance;
    }
}
