/*
 * Callback that sets the view model's loading flag to true; while it stays true, addPhoneNumber
 * returns without starting another request.
 */
package app.addphone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function0 {
    public final AddPhoneViewModel this$0;

    public ShowLoadingAction(AddPhoneViewModel addPhoneViewModel) {
        super(0);
        this.this$0 = addPhoneViewModel;
    }

    @Override
    public final Object invoke() {
        this.this$0._isLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
