package dao;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The body of QueuedPingDao.insertAndTrim as a suspend state machine: insert the ping, then trim
 * the table to cap and return the evicted count. QueuedPingDao_Impl runs it inside one transaction.
 */
public final class QueuedPingDaoDefaults {

    public static Object insertAndTrim(QueuedPingDao_Impl dao, QueuedPing ping, int cap, Continuation continuation) {
        InsertAndTrimContinuation frame;
        if (continuation instanceof InsertAndTrimContinuation && (((InsertAndTrimContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // A resume: invokeSuspend set the sign bit.
            frame = (InsertAndTrimContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new InsertAndTrimContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.dao = dao;
                frame.cap = cap;
                frame.label = 1;
                if (dao.insert(ping, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                dao = frame.dao;
                cap = frame.cap;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.dao = null;
        frame.label = 2;
        return dao.trimTo(cap, frame);
    }
}
