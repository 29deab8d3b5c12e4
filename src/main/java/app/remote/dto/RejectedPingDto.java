/*
 * Holds a clientPingId and reason pair, which RejectedPingSerializer builds after decoding. The
 * constructor takes the decoder's bit mask of the fields it saw and throws a missing-field
 * exception unless bits 0x1 and 0x2 are both set. Equality, hashing and the text form all use both
 * fields.
 */
package app.remote.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class RejectedPingDto {

    public static final Companion Companion = new Companion();
    public final String clientPingId;
    public final String reason;

    public RejectedPingDto(final int seen, final String clientPingId, final String reason) {
        // both fields are required
        if (0x3 != (seen & 0x3)) {
            // For example, seen = 0x1 masks to 0x1, not 0x3, so this call throws. The throw null
            // after it is never reached, because the call above always throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 0x3, RejectedPingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientPingId = clientPingId;
        this.reason = reason;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RejectedPingDto)) {
            return false;
        }
        final RejectedPingDto rejectedPingDto = (RejectedPingDto)o;
        return Intrinsics.areEqual(this.clientPingId, rejectedPingDto.clientPingId) && Intrinsics.areEqual(this.reason, rejectedPingDto.reason);
    }

    @Override
    public final int hashCode() {
        // Equal objects give equal hashes, because both methods compare the same two fields.
        return this.reason.hashCode() + this.clientPingId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RejectedPingDto(clientPingId=" + this.clientPingId + ", reason=" + this.reason + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<RejectedPingDto> serializer() {
            return RejectedPingSerializer.INSTANCE;
        }
    }
}
