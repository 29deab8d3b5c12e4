/*
 * Holds the suspended state of QueuedPingDaoDefaults.insertAndTrim: the dao and cap saved across
 * the insert, the resume point in label, and the resumed value.
 */
package dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsertAndTrimContinuation extends ContinuationImpl {
    public Object result;
    public QueuedPingDao_Impl dao;
    public int cap;
    public int label;

    public InsertAndTrimContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Each resume stores the result and sets the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        // Null and 0 suffice, because the state machine restores dao and cap from this frame when
        // it resumes.
        return QueuedPingDaoDefaults.insertAndTrim(null, null, 0, this);
    }
}
