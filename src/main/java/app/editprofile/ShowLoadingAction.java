/*
 * Sets isLoading to true and returns Unit. The constructor passes it to launchRequest with
 * HideLoadingAction, which clears the flag, for the initial user load.
 */
package app.editprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda<Object> implements Function0<Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public ShowLoadingAction(EditProfileViewModel editProfileViewModel) {
        super(0);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        this.this_runInViewModelContext.isLoading.setValue(true);
        return Unit.INSTANCE;
    }
}
