/*
 * Confirm-dialog action taking no arguments. It looks up the fragment's ProfileViewModel and
 * launches its deleteAccountUseCase request with a new DeleteAccountSuspendAction as the block.
 * ProfileClickListener passes it to its delete-account dialog.
 */
package app.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

public final class LogoutAction extends Lambda implements Function0 {
    public final ProfileFragment fragment;

    public LogoutAction(ProfileFragment profileFragment) {
        super(0);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.defaultIndex;
        // The view model comes from the fragment's lazy holder at the moment the action runs.
        ProfileViewModel viewModel = (ProfileViewModel) profileFragment.viewModelLazy.getValue();
        Unit unit = Unit.INSTANCE;
        // Unit is the input handed to deleteAccountUseCase.
        BaseViewModel.launchRequest$default(viewModel, viewModel.deleteAccountUseCase, unit, new DeleteAccountSuspendAction(viewModel, null), null, null, null, 28);
        return unit;
    }
}
