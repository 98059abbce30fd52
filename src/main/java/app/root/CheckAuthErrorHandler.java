/*
 * Failure callback that passes every throwable to RootViewModel.handleError and returns Unit, with
 * no special case for message-bearing errors as SignInErrorHandler has.
 */
package app.root;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckAuthErrorHandler extends Lambda implements Function1 {
    public final RootViewModel viewModel;

    @Override
    public final Object invoke(Object error) {
        Throwable t = (Throwable) error;
        this.viewModel.handleError(t);
        return Unit.INSTANCE;
    }

    public CheckAuthErrorHandler(RootViewModel rootViewModel) {
        super(1);
        this.viewModel = rootViewModel;
    }
}
