/*
 * Runs AuthRepository.sendOtp as a resumable coroutine. invoke makes a fresh copy through create
 * and starts it. invokeSuspend then walks the label state machine, returning the suspension marker
 * while the request is pending and the result once resumed.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that asks the server to send a one-time code to the phone number.
 */
public final class SendOtpCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AuthRepository repository;
    public final String phoneNumber;

    public SendOtpCodeCoroutine(AuthRepository repository, String phoneNumber, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry. It is set to 1 before sendOtp is called, so the resumption
        // after a suspension takes the later branch.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            result = this.repository.sendOtp(this.phoneNumber, this);
            return result == suspended ? suspended : result;
        }
        // On resumption, result carries the outcome of sendOtp; a failure is rethrown here,
        // otherwise it is returned unchanged.
        ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendOtpCodeCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendOtpCodeCoroutine(this.repository, this.phoneNumber, continuation);
    }
}
