/*
 * One click listener class serves two buttons of the add-phone fragment, and kind picks the
 * action. Kind 0 opens the country selector in its phone-code flow; any other kind pops the back
 * stack.
 */
package app.addphone;

import android.view.View;

import app.ui.countryselect.CountrySelectorViewModel;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AddPhoneFragment owner;

    public NavigationClickListener(AddPhoneFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View source) {
        // Only 0 is matched, so every other value, not just 1, falls through to the back action.
        switch (this.kind) {
            case 0:
                {
                    AddPhoneFragment owner = this.owner;
                    // Fails at once if the listener was built without a fragment, before any
                    // navigation is tried.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getNavigator().navigateToFlow(CountrySelectorViewModel.Flow.SELECT_PHONE_CODE);
                    return;
                }
            default:
                {
                    AddPhoneFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.getNavigator().popBackStack();
                    return;
                }
        }
    }
}
