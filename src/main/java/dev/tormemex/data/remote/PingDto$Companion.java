package dev.tormemex.data.remote;

import app.remote.dto.PingDto;
import app.remote.dto.PingDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PingDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class PingDto$Companion {
    public final KSerializer<PingDto> serializer() {
        return PingDtoSerializer.INSTANCE;
    }
}
