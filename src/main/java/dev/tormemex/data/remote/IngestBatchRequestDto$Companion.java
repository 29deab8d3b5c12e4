package dev.tormemex.data.remote;

import app.remote.dto.IngestBatchRequestDto;
import app.remote.dto.IngestBatchRequestDtoSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of IngestBatchRequestDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class IngestBatchRequestDto$Companion {
    public final KSerializer<IngestBatchRequestDto> serializer() {
        return IngestBatchRequestDtoSerializer.instance;
    }
}
