package app.remote.dto;

import I4.V_2;

import dev.tormemex.data.remote.RejectedPingDto$Companion;

/**
 * An immutable pair of strings. equals, hashCode and toString all cover both fields.
 */
@E4.g_2
public final class RejectedPingDto {

    public static final RejectedPingDto$Companion Companion = new RejectedPingDto$Companion();
    public final String clientPingId;
    public final String reason;

    public RejectedPingDto(final int n, final String clientPingId, final String reason) {
        // both fields are required
        if (0x3 != (n & 0x3)) {
            V_2.f(n, 0x3, RejectedPingSerializer.INSTANCE.d());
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
        return k4.i_2.a(this.clientPingId, rejectedPingDto.clientPingId) && k4.i_2.a(this.reason, rejectedPingDto.reason);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so a null in either one throws.
        return this.reason.hashCode() + this.clientPingId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "RejectedPingDto(clientPingId=" + this.clientPingId + ", reason=" + this.reason + ")";
    }
}
