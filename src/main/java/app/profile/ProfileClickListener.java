/*
 * One click-listener class serves several profile rows, with the action code given at construction
 * choosing what a click does. Code 0 opens AddPhoneFragment and 1 opens SupportFragment, both
 * replacing the current screen through the fragment's navigator. Code 2 opens the privacy policy
 * page in whatever app handles ACTION_VIEW for it. Any other code shows a delete-account confirm
 * dialog whose action is LogoutAction.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renralix.R;
import com.renralix.base.presentation.navigation.BaseNavigator;

import app.addphone.AddPhoneFragment;
import app.support.SupportFragment;
import app.util.CoroutineUtils;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2, such as 3 or -1, falls through to the confirm dialog.
     */
    public final int action;

    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                int i = ProfileFragment.defaultIndex;
                BaseNavigator.replaceFragment$default(profileFragment.getNavigator(), new AddPhoneFragment(), false, 6);
                break;
            case 1:
                ProfileFragment profileFragment2 = this.fragment;
                int i2 = ProfileFragment.defaultIndex;
                BaseNavigator.replaceFragment$default(profileFragment2.getNavigator(), new SupportFragment(), false, 6);
                break;
            case 2:
                Fragment fragment = this.fragment;
                int i3 = ProfileFragment.defaultIndex;
                Uri privacyUri = Uri.parse("https://www.vendor.example/privacy-policy/");

                // requireContext() throws IllegalStateException if the fragment is detached, and
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the link.
                fragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", privacyUri));
                break;
            default:
                ProfileFragment profileFragment3 = this.fragment;
                int i4 = ProfileFragment.defaultIndex;
                Context context = profileFragment3.requireContext();
                LogoutAction action = new LogoutAction(profileFragment3);

                String string = context.getString(R.string.dialog_delete_account_title);
                // Building LogoutAction starts nothing; the request is launched only when the
                // dialog invokes it.
                CoroutineUtils.showConfirmDialog(context, string, action);
                break;
        }
    }
}
