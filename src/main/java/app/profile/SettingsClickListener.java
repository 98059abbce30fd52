/*
 * One click-listener class serves several settings rows, with the action code from the constructor
 * choosing the behaviour. Code 0 opens EditProfileFragment through the navigator, and 1 opens the
 * terms and conditions page with an ACTION_VIEW intent. Any other code shows a logout-titled
 * confirm dialog whose action is DeleteAccountAction.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renralix.R;
import com.renralix.base.presentation.navigation.BaseNavigator;

import app.editprofile.EditProfileFragment;
import app.util.CoroutineUtils;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Any value besides 0 and 1, for example 2, reaches the confirm dialog.
     */
    public final int action;

    public final ProfileFragment fragment;

    public SettingsClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                int i = ProfileFragment.defaultIndex;
                BaseNavigator.replaceFragment$default(profileFragment.getNavigator(), new EditProfileFragment(), false, 6);
                break;
            case 1:
                Fragment fragment = this.fragment;
                int i2 = ProfileFragment.defaultIndex;
                Uri tncUri = Uri.parse("https://www.vendor.example/terms-and-conditions/");

                // requireContext() throws IllegalStateException when the fragment is detached, and
                // startActivity throws ActivityNotFoundException when no app handles the link.
                fragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", tncUri));
                break;
            default:
                ProfileFragment profileFragment3 = this.fragment;
                int i4 = ProfileFragment.defaultIndex;
                Context context = profileFragment3.requireContext();
                DeleteAccountAction action = new DeleteAccountAction(profileFragment3);

                String string = context.getString(R.string.dialog_logout_title);
                // DeleteAccountAction does nothing until the dialog invokes it; only then does it
                // resolve the view model and launch logoutUseCase.
                CoroutineUtils.showConfirmDialog(context, string, action);
                break;
        }
    }
}
