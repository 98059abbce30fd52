/*
 * Failure callback that addPhoneNumber passes to launchRequest. It splits each error between the
 * screen's own message state and the base view model's handleError.
 */
package app.addphone;

import app.error2.NetworkError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final AddPhoneViewModel this$0;

    public ErrorMessageHandler(AddPhoneViewModel addPhoneViewModel) {
        super(1);
        this.this$0 = addPhoneViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "error");
        // text errors are shown inline, the rest goes to the common handler
        if (error instanceof NetworkError.TextError) {
            // If the text error has a null message, _errorMessage becomes null, which looks the
            // same as having no error.
            this.this$0._errorMessage.setValue(error.getMessage());
        } else {
            this.this$0.handleError(error);
        }
        return Unit.INSTANCE;
    }
}
