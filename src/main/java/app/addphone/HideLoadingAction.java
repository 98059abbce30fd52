/*
 * Callback that clears the view model's loading flag, undoing ShowLoadingAction; addPhoneNumber
 * needs the flag false before it accepts another submission.
 */
package app.addphone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {
    public final AddPhoneViewModel this$0;

    public HideLoadingAction(AddPhoneViewModel addPhoneViewModel) {
        super(0);
        this.this$0 = addPhoneViewModel;
    }

    @Override
    public final Object invoke() {
        this.this$0._isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
