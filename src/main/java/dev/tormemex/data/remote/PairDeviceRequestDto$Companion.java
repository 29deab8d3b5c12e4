package dev.tormemex.data.remote;

import app.remote.dto.PairDeviceRequestDto;
import app.remote.dto.PairDeviceRequestDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PairDeviceRequestDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class PairDeviceRequestDto$Companion {
    public final KSerializer<PairDeviceRequestDto> serializer() {
        return PairDeviceRequestDtoSerializer.INSTANCE;
    }
}
