package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class VehicleSummaryDto {

    public static final Companion Companion = new Companion();
    public final String id;
    public final String name;
    public final String plateNumber;

    public VehicleSummaryDto(final int seen, final String id, final String plateNumber, final String name) {
        // id and plateNumber are required, name is optional
        if (0x3 != (seen & 0x3)) {
            // For example, seen = 0x5 (id and name only) masks to 0x1 and fails. Both 0x3 and 0x7
            // pass.
            PluginExceptionsKt.throwMissingFieldException(seen, 0x3, VehicleSummarySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.plateNumber = plateNumber;
        // Without bit 0x4 the name is set to null whatever was passed in, so a missing name and an
        // explicit null give equal objects.
        if ((seen & 0x4) == 0x0) {
            this.name = null;
            return;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VehicleSummaryDto)) {
            return false;
        }
        final VehicleSummaryDto vehicleSummaryDto = (VehicleSummaryDto)o;
        return Intrinsics.areEqual(this.id, vehicleSummaryDto.id) && Intrinsics.areEqual(this.plateNumber, vehicleSummaryDto.plateNumber) && Intrinsics.areEqual(this.name, vehicleSummaryDto.name);
    }

    @Override
    public final int hashCode() {
        // A null name contributes 0 to the hash. id and plateNumber are dereferenced, so they must
        // be non-null.
        return (this.id.hashCode() * 31 + this.plateNumber.hashCode()) * 31 + ((this.name == null) ? 0 : this.name.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("VehicleSummaryDto(id=");
        sb.append(this.id);
        sb.append(", plateNumber=");
        sb.append(this.plateNumber);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<VehicleSummaryDto> serializer() {
            return VehicleSummarySerializer.INSTANCE;
        }
    }
}
