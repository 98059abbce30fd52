/*
 * Runs one use case call as a resumable suspend block. invoke makes a fresh copy tied to the
 * caller's continuation and starts it, and invokeSuspend passes the four callbacks to the use
 * case. A resume after suspension only rethrows a failure. label records whether the use case has
 * started, so a resume never runs it twice.
 */
package app.viewmodel;

import app.usecase.CoroutineUseCase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that runs a use case with the view model's callbacks: onStart before the work,
 * onResult with the output, onError with a failure and onComplete at the end.
 */
public final class RequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CoroutineUseCase useCase;
    public final Object params;
    public final Function2 onResult;
    public final Function1 onError;
    public final Function0 onStart;
    public final Function0 onComplete;

    public RequestCoroutine(CoroutineUseCase useCase, Object params, Function2 onResult, Function1 onError, Function0 onStart, Function0 onComplete, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.useCase = useCase;
        this.params = params;
        this.onResult = onResult;
        this.onError = onError;
        this.onStart = onStart;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // A failure passed in on the first run is thrown before any callback runs.
            ResultKt.throwOnFailure(result);
            // Set before execute, so a resume after suspension takes the else branch instead of
            // starting the use case again.
            this.label = 1;
            CoroutineUseCase.Callbacks callbacks = new CoroutineUseCase.Callbacks(this.onResult, this.onError, this.onStart, this.onComplete);
            // When execute suspends, the marker goes back to the caller and Unit is returned on
            // the later resume.
            if (this.useCase.execute(this.params, callbacks, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance per call lets one RequestCoroutine be launched several times without
        // sharing label.
        return ((RequestCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestCoroutine(this.useCase, this.params, this.onResult, this.onError, this.onStart, this.onComplete, continuation);
    }
}
