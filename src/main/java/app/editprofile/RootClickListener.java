/*
 * Click handler shared by two edit-profile controls and chosen by kind. Kind 0 pops the root
 * navigator's back stack, and any other value opens the country-selection flow. Both branches read
 * the fragment's rootNavigator holder at click time.
 */
package app.editprofile;

import android.view.View;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import app.ui.countryselect.CountrySelectorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RootClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;
    /**
     * Only 0 leads back; every other value, not just 1, navigates to country selection.
     */
    public final int kind;

    public RootClickListener(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditProfileFragment editProfileFragment = this.fragment;
                int defaultValue = EditProfileFragment.DEFAULT;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                BaseNavigator.popBackStack((RootNavigator) editProfileFragment.rootNavigator.getValue());
                break;
            // Starts the SELECT_COUNTRY flow defined on CountrySelectorViewModel, through the same
            // root navigator used for going back.
            default:
                EditProfileFragment editProfileFragment2 = this.fragment;
                int defaultValue2 = EditProfileFragment.DEFAULT;
                Intrinsics.checkNotNullParameter(editProfileFragment2, "this$0");
                ((RootNavigator) editProfileFragment2.rootNavigator.getValue()).navigateToFlow(CountrySelectorViewModel.Flow.SELECT_COUNTRY);
                break;
        }
    }
}
