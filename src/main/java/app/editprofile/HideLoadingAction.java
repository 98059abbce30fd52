/*
 * Clears the view model's isLoading flag and returns Unit. The constructor passes it to
 * launchRequest together with ShowLoadingAction, which sets the same flag, for the initial user
 * load.
 */
package app.editprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda<Object> implements Function0<Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public HideLoadingAction(EditProfileViewModel editProfileViewModel) {
        super(0);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        this.this_runInViewModelContext.isLoading.setValue(false);
        return Unit.INSTANCE;
    }
}
