/*
 * Holds the server's reply to a batch upload: a list of accepted strings, a list of rejected
 * entries, a server time string and a config version. The only constructor takes a seen bit mask
 * along with the decoded values, and IngestBatchResponseDtoSerializer supplies that mask when it
 * decodes. Companion.serializer() returns that serializer. equals, hashCode and toString all cover
 * the same four fields.
 */
package app.remote.dto;

import app.remote.util.DtoHelper;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

@Serializable
public final class IngestBatchResponseDto {
    public static final Companion Companion = new Companion();

    /**
     * Indexed by element position: slot 0 serializes accepted as a list of strings, and slot 1
     * serializes rejected as a list whose items go through RejectedPingSerializer.
     */
    public static final KSerializer[] $childSerializers;

    public final List accepted;
    public final List rejected;
    public final String serverTime;
    public final int configVersion;

    static {
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers[1] = new ArrayListSerializer(RejectedPingSerializer.INSTANCE);
        $childSerializers = serializers;
    }

    /**
     * Bit i of seen marks element i as read: 1 is accepted, 2 is rejected, 4 is serverTime and 8
     * is configVersion. For example, seen = 13 keeps the accepted argument, while rejected becomes
     * the empty list.
     */
    public IngestBatchResponseDto(int seen, List accepted, List rejected, String serverTime, int configVersion) {
        // Mask 12 is bits 4 and 8, so serverTime and configVersion are required. For example, seen
        // = 5 gives 5 & 12 = 4, which is not 12, so the missing-field exception is raised.
        if (12 != (seen & 12)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 12, IngestBatchResponseDtoSerializer.INSTANCE.getDescriptor());
            // Never reached, because the helper above throws; it ends the branch so the final
            // fields need no assignment on this path.
            throw null;
        }
        // An absent list is replaced by the EmptyList singleton rather than null, so a decoded
        // instance has non-null lists for hashCode to call into.
        EmptyList empty = EmptyList.INSTANCE;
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
            // areEqual is null-safe. For the two lists it falls through to List.equals, which
            // compares elements in order.
            if (!Intrinsics.areEqual(this.accepted, other.accepted)) {
                return false;
            } else if (!Intrinsics.areEqual(rejected, other.rejected)) {
                return false;
            } else if (!Intrinsics.areEqual(serverTime, other.serverTime)) {
                return false;
            }
            return configVersion == other.configVersion;
        }
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using the same fields that
        // equals compares, so equal objects hash equally.
        int result = accepted.hashCode() * 31;
        int hash = DtoHelper.hashWith((rejected.hashCode() + result) * 31, 31, serverTime);
        return Integer.hashCode(configVersion) + hash;
    }

    public String toString() {
        return "IngestBatchResponseDto(accepted=" + accepted + ", rejected=" + rejected + ", serverTime=" + serverTime + ", configVersion=" + configVersion + ")";
    }

    /**
     * serializer() is what the converter looks up by reflection: the Companion field, then a public
     * serializer() on its class.
     */
    public static final class Companion {
        public final KSerializer<IngestBatchResponseDto> serializer() {
            return IngestBatchResponseDtoSerializer.INSTANCE;
        }
    }
}
