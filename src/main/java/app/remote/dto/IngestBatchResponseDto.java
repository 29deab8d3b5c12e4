package app.remote.dto;

import C.a0_2;

import I4.V_2;
import I4.i0_2;

import dev.tormemex.data.remote.IngestBatchResponseDto$Companion;

import java.util.List;

/**
 * Response to a batch upload. accepted and rejected fall back to an empty list when absent, and
 * serverTime and configVersion are required.
 */
@E4.g_2
public final class IngestBatchResponseDto {
    public static final IngestBatchResponseDto$Companion Companion = new IngestBatchResponseDto$Companion();

    public static final E4.a_2[] childSerializers;

    public final List accepted;
    public final List rejected;
    public final String serverTime;
    public final int configVersion;

    static {
        E4.a_2[] serializers = new E4.a_2[4];
        serializers[0] = new I4.c_2(i0_2.a, 0);
        serializers[1] = new I4.c_2(RejectedPingSerializer.instance, 0);
        childSerializers = serializers;
    }

    /**
     * seen has one bit per field in declaration order: 1 accepted, 2 rejected, 4 serverTime, 8
     * configVersion. 12 = 4 + 8, so both serverTime and configVersion must be present. If the call
     * returns, throw null still stops construction with a NullPointerException.
     */
    public IngestBatchResponseDto(int seen, List accepted, List rejected, String serverTime, int configVersion) {
        if (12 != (seen & 12)) {
            V_2.f(seen, 12, IngestBatchResponseDtoSerializer.instance.d());
            throw null;
        }
        // Missing lists take this shared instance instead of null, so callers can iterate the
        // result without a null check.
        X3.u_2 empty = X3.u_2.d;
        if ((seen & 1) == 0) {
            this.accepted = empty;
        } else {
            this.accepted = accepted;
        }
        if ((seen & 2) == 0) {
            this.rejected = empty;
        } else {
            this.rejected = rejected;
        }
        this.serverTime = serverTime;
        this.configVersion = configVersion;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof IngestBatchResponseDto)) {
            return false;
        } else {
            IngestBatchResponseDto other = (IngestBatchResponseDto) o;
            List accepted1 = other.accepted;
            if (!k4.i_2.a(this.accepted, accepted1)) {
                return false;
            } else if (!k4.i_2.a(rejected, other.rejected)) {
                return false;
            } else if (!k4.i_2.a(serverTime, other.serverTime)) {
                return false;
            }
            return configVersion == other.configVersion;
        }
    }

    public int hashCode() {
        int result = accepted.hashCode() * 31;
        int f = a0_2.f((rejected.hashCode() + result) * 31, 31, serverTime);
        return Integer.hashCode(configVersion) + f;
    }

    public String toString() {
        return "IngestBatchResponseDto(accepted=" + accepted + ", rejected=" + rejected + ", serverTime=" + serverTime + ", configVersion=" + configVersion + ")";
    }
}
