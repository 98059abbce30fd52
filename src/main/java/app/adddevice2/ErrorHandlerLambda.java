/*
 * Turns a scan error into coroutine work. invoke launches, in the view model's scope, a
 * CheckForConnectedErrorHandler built from the view model and the error, and returns Unit without
 * waiting for it to finish.
 */
package app.adddevice2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles a scan error by launching the error handling coroutine in the view model scope.
 */
public final class ErrorHandlerLambda extends Lambda implements Function1 {
    public final BLESearchingViewModel viewModel;

    public ErrorHandlerLambda(BLESearchingViewModel bLESearchingViewModel) {
        super(1);
        this.viewModel = bLESearchingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        // viewModelScope ties the launched work to the view model, so it is cancelled once the
        // view model is cleared.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this.viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new CheckForConnectedErrorHandler(this.viewModel, error).invoke(scope, continuation));
        return Unit.INSTANCE;
    }
}
