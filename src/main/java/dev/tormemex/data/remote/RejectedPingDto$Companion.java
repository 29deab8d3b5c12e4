package dev.tormemex.data.remote;

import app.remote.dto.RejectedPingDto;
import app.remote.dto.RejectedPingSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of RejectedPingDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class RejectedPingDto$Companion {
    public final KSerializer<RejectedPingDto> serializer() {
        return RejectedPingSerializer.INSTANCE;
    }
}
