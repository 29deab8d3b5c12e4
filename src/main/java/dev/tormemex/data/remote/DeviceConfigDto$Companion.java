package dev.tormemex.data.remote;

import app.remote.dto.DeviceConfigDto;
import app.remote.dto.DeviceConfigDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DeviceConfigDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class DeviceConfigDto$Companion {
    public final KSerializer<DeviceConfigDto> serializer() {
        return DeviceConfigDtoSerializer.instance;
    }
}
