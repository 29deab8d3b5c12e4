package dev.tormemex.data.remote;

import app.remote.dto.DeviceStateDto;
import app.remote.dto.DeviceStateDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DeviceStateDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class DeviceStateDto$Companion {
    public final KSerializer<DeviceStateDto> serializer() {
        return DeviceStateDtoSerializer.instance;
    }
}
