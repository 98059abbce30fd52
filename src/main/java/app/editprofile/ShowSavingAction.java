/*
 * Sets the same isLoading flag to true as ShowLoadingAction, so a screen observing isLoading shows
 * one indicator for both. HideSavingAction clears it.
 */
package app.editprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSavingAction extends Lambda<Object> implements Function0<Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public ShowSavingAction(EditProfileViewModel editProfileViewModel) {
        super(0);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        this.this_runInViewModelContext.isLoading.setValue(true);
        return Unit.INSTANCE;
    }
}
