/*
 * Immutable value for one device_event row, with field-by-field equality, a matching hash and a
 * readable toString(). The list reader builds one per row, and DaoWriteCallable variant 0 inserts
 * one through the DAO's insert adapter.
 */
package dao;

import app.remote.util.DtoHelper;

import kotlin.jvm.internal.Intrinsics;

/** A device event recorded locally. */
public final class DeviceEventRecord {
    public final long id;
    public final String type;
    public final String detail;
    public final long occurredAt;
    public final boolean uploaded;

    public DeviceEventRecord(long id, String type, String detail, long occurredAt,
            boolean uploaded) {
        // Only type goes through checkNotNullParameter. detail is left unchecked and may be null, as the row
        // readers pass null for a NULL column.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.detail = detail;
        this.occurredAt = occurredAt;
        this.uploaded = uploaded;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeviceEventRecord))
            return false;
        DeviceEventRecord deviceEventRecord = (DeviceEventRecord) o;
        // All five fields are compared. type and detail go through areEqual, so two null details
        // count as equal.
        if (this.id != deviceEventRecord.id)
            return false;
        if (!Intrinsics.areEqual(this.type, deviceEventRecord.type))
            return false;
        if (!Intrinsics.areEqual(this.detail, deviceEventRecord.detail))
            return false;
        if (this.occurredAt != deviceEventRecord.occurredAt)
            return false;
        return this.uploaded == deviceEventRecord.uploaded;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id and type through DtoHelper.hashWith. It then folds in detail (0
        // when null), occurredAt and uploaded (1231 for true, 1237 for false), each with factor
        // 31, so equal records hash alike.
        int hash = DtoHelper.hashWith(Long.hashCode(this.id) * 31, 31, this.type);
        return Boolean.hashCode(this.uploaded) +
                ((hash + (this.detail == null ? 0 : this.detail.hashCode())) * 31 + Long.hashCode(this.occurredAt)) * 31;
    }

    @Override
    public final String toString() {
        return "DeviceEventRecord(id=" + this.id + ", type=" + this.type + ", detail=" + this.detail + ", occurredAt="
                + this.occurredAt + ", uploaded=" + this.uploaded + ")";
    }
}
