package dev.tormemex.data.remote;

import app.remote.dto.IngestBatchResponseDto;
import app.remote.dto.IngestBatchResponseDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of IngestBatchResponseDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class IngestBatchResponseDto$Companion {
    public final KSerializer<IngestBatchResponseDto> serializer() {
        return IngestBatchResponseDtoSerializer.instance;
    }
}
