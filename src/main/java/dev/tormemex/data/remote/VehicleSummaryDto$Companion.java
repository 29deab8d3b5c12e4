package dev.tormemex.data.remote;

import app.remote.dto.VehicleSummaryDto;
import app.remote.dto.VehicleSummarySerializer;

import kotlinx.serialization.KSerializer;

/**
 * Companion of VehicleSummaryDto. serializer() is what the converter looks up by reflection: the Companion
 * field, then a public serializer() on its class.
 */
public final class VehicleSummaryDto$Companion {
    public final KSerializer<VehicleSummaryDto> serializer() {
        return VehicleSummarySerializer.INSTANCE;
    }
}
