package app.viewmodel;

import aj.g_2;

import androidx.lifecycle.ViewModel;

import app.error2.NetworkError;

import dialog2.ErrorChannel;
import dialog2.ErrorDialog;
import dialog2.PlainErrorDialog;

import fk.t1_2;

import functions2.a_2;
import functions2.l_2;
import functions2.p;

import rh.k_2;

import app.usecase.CoroutineUseCase;

public abstract class BaseViewModel extends ViewModel {
    public final ErrorChannel eventChannel = new ErrorChannel(q7.b_2.p(this));

    /**
     * Fills in defaults by mask bit: 4 sends errors to handleError, 8 drops onStart, and 16 drops
     * onComplete. Params and onResult are always passed through.
     */
    public static t1_2 launchRequest$default(BaseViewModel baseViewModel, CoroutineUseCase coroutineUseCase, Object params, p onResult, l_2 onError, a_2 onStart, a_2 onComplete, int mask) {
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

    /**
     * Always prints the stack trace before it sends a dialog.
     */
    public final void handleError(Throwable throwable) {
        k_2.f(throwable, "throwable");
        throwable.printStackTrace();
        ErrorChannel errorChannel = this.eventChannel;
        ErrorDialog errorDialog;
        // No-connection errors show the throwable's toString in a plain dialog instead of its
        // message.
        if (throwable instanceof NetworkError.NoConnection) {
            errorDialog = new PlainErrorDialog(throwable.toString());
        } else {
            // Falls back from the localized message to the message, then to toString, so a missing
            // message still yields dialog text.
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

    public final t1_2 launchRequest(CoroutineUseCase coroutineUseCase, Object params, p onResult, l_2 onError, a_2 onStart, a_2 onComplete) {
        k_2.f(coroutineUseCase, "<this>");
        return g_2.x(q7.b_2.p(this), null, 0, new RequestCoroutine(coroutineUseCase, params, onResult, onError, onStart, onComplete, null), 3);
    }
}
