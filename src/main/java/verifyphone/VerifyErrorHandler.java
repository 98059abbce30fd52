package verifyphone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import presentation.otp.verify.ConfirmOtpViewModel;

/**
 * Error callback for resending the one-time code: the error is shown and the countdown stays as
 * it is.
 */
public final class VerifyErrorHandler extends Lambda implements Function1 {
    public final ConfirmOtpViewModel viewModel;

    public VerifyErrorHandler(ConfirmOtpViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        viewModel.showError((Throwable) error);
        return Unit.INSTANCE;
    }
}
