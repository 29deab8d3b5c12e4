package dev.tormemex.data.remote;

import app.remote.dto.PairDeviceResponseDto;
import app.remote.dto.PairDeviceResponseDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of PairDeviceResponseDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class PairDeviceResponseDto$Companion {
    public final KSerializer<PairDeviceResponseDto> serializer() {
        return PairDeviceResponseDtoSerializer.INSTANCE;
    }
}
