/*
 * Clears the same isLoading flag that HideLoadingAction clears, so a screen observing isLoading
 * cannot tell saving from loading. ShowSavingAction is the counterpart that sets it.
 */
package app.editprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideSavingAction extends Lambda<Object> implements Function0<Object> {
    public final EditProfileViewModel this_runInViewModelContext;

    public HideSavingAction(EditProfileViewModel editProfileViewModel) {
        super(0);
        this.this_runInViewModelContext = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        this.this_runInViewModelContext.isLoading.setValue(false);
        return Unit.INSTANCE;
    }
}
