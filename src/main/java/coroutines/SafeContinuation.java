/*
 * Wraps a continuation so that a result can arrive exactly once, whether it lands before or after
 * the caller checks for it. The result field moves from UNDECIDED to either the stored value, when
 * resumeWith wins, or COROUTINE_SUSPENDED, when getOrThrow wins, after which resumeWith marks
 * RESUMED and forwards the value to the delegate. Compare-and-set on that field settles races
 * between the two.
 */
package coroutines;

import base.Result;
import coroutinesupport.StackFrame;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kh.CoroutineState;

public final class SafeContinuation<T> implements Continuation<T>, StackFrame {
    @Deprecated
    public static final AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> RESULT_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;
    private volatile Object result;

    public SafeContinuation(Continuation<? super T> continuation) {
        this.delegate = (Continuation<T>) continuation;
        this.result = CoroutineState.UNDECIDED;
    }

    public final Object getOrThrow() {
        Object returnedResult = CoroutineState.UNDECIDED;
        Object result = this.result;
        if (result == returnedResult) {
            Object returnedResult2 = CoroutineState.COROUTINE_SUSPENDED;
            // Caller arrived first: mark suspended so the later resumeWith forwards to the
            // delegate; a failed swap means resumeWith has just stored a value.
            if (RESULT_UPDATER.compareAndSet(this, returnedResult, returnedResult2)) {
                return returnedResult2;
            }
            result = this.result;
        }
        // The value was already handed to the delegate, so the caller only reports suspension.
        if (result == CoroutineState.RESUMED) {
            return CoroutineState.COROUTINE_SUSPENDED;
        }
        if (result instanceof Result.Failure) {
            throw rethrow(((Result.Failure) result).exception);
        }
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public StackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        Object returnedResult;
        while (true) {
            Object returnedResult2 = this.result;
            returnedResult = CoroutineState.UNDECIDED;
            if (returnedResult2 == returnedResult) {
                if (RESULT_UPDATER.compareAndSet(this, returnedResult, result)) {
                    return;
                }
            } else {
                Object suspended = CoroutineState.COROUTINE_SUSPENDED;
                // A stored value or RESUMED means a second resume, which is rejected.
                if (returnedResult2 != suspended) {
                    throw new IllegalStateException("Already resumed");
                }
                if (RESULT_UPDATER.compareAndSet(this, suspended, CoroutineState.RESUMED)) {
                    this.delegate.resumeWith(result);
                    return;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
