/*
 * Decides, for each elapsed-seconds value it receives, whether that value is still within a fixed
 * duration. B unboxes the incoming number, then d builds a fresh instance that carries the
 * duration and stores that number as elapsedSeconds. u then runs on that new instance and compares
 * the two values. Each call therefore works on its own copy, and the receiver's elapsedSeconds is
 * left untouched.
 */
package app.concurrency;

import d6.c_2;

import fh.n_2;

import kotlin.coroutines.context.d_2;

import lh.e_2;
import lh.h_2;

import functions2.p;

@e_2(c = "com.renralix.base.coroutines.FlowExtensionsKt$secondsTimer$2", f = "FlowExtensions.kt", l = {}, m = "invokeSuspend")
public final class SecondsTimerLambda extends h_2 implements p {
    public long elapsedSeconds;
    public final long $durationSeconds;

    public SecondsTimerLambda(long durationSeconds, d_2<? super SecondsTimerLambda> continuation) {
        super(2, (d_2) continuation);
        this.$durationSeconds = durationSeconds;
    }

    @Override
    public final Object B(Object obj, Object continuation) {
        long seconds = ((Number) obj).longValue();
        d_2 typedContinuation = (d_2) continuation;
        return ((SecondsTimerLambda) (Object) d(seconds, typedContinuation)).u(n_2.a);
    }

    @Override
    public final d_2<n_2> d(Object obj, d_2<?> continuation) {
        SecondsTimerLambda secondsTimerLambda = new SecondsTimerLambda(this.$durationSeconds, (d_2) continuation);
        secondsTimerLambda.elapsedSeconds = ((Number) obj).longValue();
        return (d_2<n_2>) (d_2) secondsTimerLambda;
    }

    @Override
    public final Object u(Object obj) {
        c_2.z(obj);
        // The bound is inclusive: with a duration of 10, an elapsed value of 10 gives TRUE and 11
        // gives FALSE.
        if (this.elapsedSeconds <= this.$durationSeconds) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
