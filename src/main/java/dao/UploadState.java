package dao;

/** Upload state of a queued ping, stored by name(). The SQL compares against these names. */
public enum UploadState {
    PENDING,
    IN_FLIGHT,
    FAILED
}
