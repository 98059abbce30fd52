package verifyphone;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import presentation.otp.verify.ConfirmOtpViewModel;

/**
 * Success step of resending the one-time code: a new code is on its way, so the resend countdown
 * starts again. The send result carries nothing.
 */
public final class VerifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfirmOtpViewModel viewModel;

    public VerifyCoroutine(ConfirmOtpViewModel viewModel, Continuation<? super VerifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        viewModel.startResendTimer();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((VerifyCoroutine) (Object) create(result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VerifyCoroutine(viewModel, (Continuation) continuation);
    }
}
