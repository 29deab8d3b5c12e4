package D2;

import dao.DaoSuspendContinuation;
import dao.LocalDatabase;
import dao.QueuedPing;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The body of QueuedPingDao.insertAndTrim as a suspend state machine: insert the ping, then trim
 * the table to cap and return the evicted count. LocalDatabase runs it inside one transaction.
 */
public final class a_2 {

    public static Object l(LocalDatabase dao, QueuedPing ping, int cap, Continuation continuation) {
        DaoSuspendContinuation frame;
        if (continuation instanceof DaoSuspendContinuation && (((DaoSuspendContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            // A resume: invokeSuspend set the sign bit.
            frame = (DaoSuspendContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DaoSuspendContinuation(continuation);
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
