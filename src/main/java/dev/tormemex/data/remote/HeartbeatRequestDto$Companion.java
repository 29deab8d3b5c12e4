package dev.tormemex.data.remote;

import app.remote.dto.HeartbeatRequestDto;
import app.remote.dto.HeartbeatRequestDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of HeartbeatRequestDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class HeartbeatRequestDto$Companion {
    public final KSerializer<HeartbeatRequestDto> serializer() {
        return HeartbeatRequestDtoSerializer.instance;
    }
}
