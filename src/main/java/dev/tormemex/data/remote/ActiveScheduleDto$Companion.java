package dev.tormemex.data.remote;

import app.remote.dto.ActiveScheduleDto;
import app.remote.dto.ActiveScheduleSerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of ActiveScheduleDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class ActiveScheduleDto$Companion {
    public final KSerializer<ActiveScheduleDto> serializer() {
        return ActiveScheduleSerializer.INSTANCE;
    }
}
