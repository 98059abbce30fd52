/*
 * Base for view models that run use cases in viewModelScope and turn failures into error dialogs.
 * launchRequest starts a RequestCoroutine with the use case, its params and the optional
 * callbacks. The default-argument helper fills in omitted callbacks, sending errors to
 * handleError, which logs the error and sends a dialog through eventChannel. Coroutines started in
 * viewModelScope are cancelled when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import app.error2.NetworkError;

import dialog2.ErrorChannel;
import dialog2.ErrorDialog;
import dialog2.PlainErrorDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.CoroutineUseCase;

public abstract class BaseViewModel extends ViewModel {
    /**
     * Built on viewModelScope; handleError sends its dialogs here.
     */
    public final ErrorChannel eventChannel = new ErrorChannel(ViewModelKt.getViewModelScope(this));

    /**
     * Each set bit replaces one argument: 4 routes onError to handleError, 8 drops onStart and
     * 0x10 drops onComplete. For example, mask 0x1C keeps only onResult from the caller.
     */
    public static Job launchRequest$default(BaseViewModel baseViewModel, CoroutineUseCase coroutineUseCase, Object params, Function2 onResult, Function1 onError, Function0 onStart, Function0 onComplete, int mask) {
        if ((mask & 4) != 0) {
            onError = new ErrorHandlerFunction(baseViewModel);
        }
        if ((mask & 8) != 0) {
            onStart = null;
        }
        if ((mask & 0x10) != 0) {
            onComplete = null;
        }
        return baseViewModel.launchRequest(coroutineUseCase, params, onResult, onError, onStart, onComplete);
    }

    public final void handleError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
        ErrorChannel errorChannel = this.eventChannel;
        ErrorDialog errorDialog;
        // A no-connection error becomes a plain dialog built from toString. Other errors use the
        // best available text, falling back from the localized message to the message to toString.
        if (throwable instanceof NetworkError.NoConnection) {
            errorDialog = new PlainErrorDialog(throwable.toString());
        } else {
            String localizedMessage = throwable.getLocalizedMessage();
            if (localizedMessage == null) {
                localizedMessage = throwable.getMessage();
                if (localizedMessage == null) {
                    localizedMessage = throwable.toString();
                }
            }
            errorDialog = new ErrorDialog(localizedMessage);
        }
        errorChannel.send(errorDialog);
    }

    public final Job launchRequest(CoroutineUseCase coroutineUseCase, Object params, Function2 onResult, Function1 onError, Function0 onStart, Function0 onComplete) {
        Intrinsics.checkNotNullParameter(coroutineUseCase, "<this>");
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestCoroutine(coroutineUseCase, params, onResult, onError, onStart, onComplete, null));
    }
}
