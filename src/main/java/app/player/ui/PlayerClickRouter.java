/*
 * Is a single click listener shared by many screens; the int kind chosen at construction picks the
 * action, and the stored target is cast to the type that kind expects. Actions include cancelling
 * or dismissing dialogs and running dialog and view-holder callbacks. Others navigate back or to
 * the add-device screen, or launch view-model requests for phone entry and OTP confirmation. The
 * rest show a Google account prompt or open an email chooser, and any kind not listed is handled
 * as a network-type selection. A target of the wrong type fails with ClassCastException only when
 * the click happens.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.identity.SignInCredential;
import app.adddevice.AddDeviceContainerFragment;
import app.addphone.AddPhoneFragment;
import app.addphone.AddPhoneNumberCoroutine;
import app.addphone.AddPhoneViewModel;
import app.addphone.ErrorMessageHandler;
import app.addphone.HideLoadingAction;
import app.addphone.ShowLoadingAction;
import presentation.alldevices.AllDevicesFragment;
import app.auth.flow.BaseAuthFlowFragment;
import adddevice.bluetooth.connect.BleConnectFragment;
import app.navigation.DashboardFragment;
import presentation.changedevicename.ChangeDeviceNameDialog;
import app.dialog.ModerateDialogFragment;
import app.dialog.WarningDialogFragment;
import android.app.Dialog;
import app.ui.holder.DeviceModeViewHolder;
import app.ui.holder.SectionViewHolder;
import app.ui.insets.OnboardingFragment;
import device.CountryCode;
import device.PhoneNumber;
import signinflow.AccountPrompt;
import app.auth.social.GoogleSignInLauncher;
import signup.SignUpDetailsFragment;
import app.support.SupportFragment;
import app.support.SupportViewModel;
import app.usecase.user.ChangePhoneNumberUseCase;
import presentation.otp.verify.ConfirmOtpViewModel;
import verifyphone.VerifyCoroutine;
import verifyphone.VerifyErrorHandler;
import presentation.otp.verify.VerifyPhoneFragment;
import app.viewmodel.BaseViewModel;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;
import com.renralix.presentation.view.NetworkTypeSwitch;

public final class PlayerClickRouter implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick and stays fixed for the life of the listener.
     */
    public final int type;
    /**
     * Receives the action. Its expected type depends on type, and nothing checks it before the
     * click.
     */
    public final Object target;

    public PlayerClickRouter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Kinds 0 to 2 are clicks inside media3's PlayerControlView (its private settings
            // adapters and listener); only media3's own code makes them, and it handles them itself.
            case 0:
            case 1:
            case 2:
                throw new IllegalStateException("media3's PlayerControlView handles click kind " + type);
            case 3: {
                // Uses cancel rather than dismiss, so the dialog's cancel listener also runs.
                Dialog dialog = (Dialog) target;
                dialog.cancel();break;
            }
            case 4: {
                ModerateDialogFragment dialog = (ModerateDialogFragment) target;
                dialog.params.positiveClickListener.invoke(dialog);break;
            }
            case 5: {
                WarningDialogFragment dialog = (WarningDialogFragment) target;
                dialog.params.buttonClickListener.invoke(dialog);break;
            }
            case 6: {
                // Submits the entered phone number. The country code must be set, and a request
                // starts only when none is loading.
                AddPhoneFragment fragment = (AddPhoneFragment) target;
                AddPhoneViewModel viewModel = (AddPhoneViewModel) fragment.viewModelLazy.getValue();
                // This value is read as the CountryCode; if it is null, the click stops with
                // IllegalArgumentException.
                Object countryValue = viewModel.isPhoneEnable.getValue();
                if (countryValue == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                CountryCode countryCode = (CountryCode) countryValue;
                PhoneNumber phoneNumber = new PhoneNumber(countryCode, (String) viewModel.phoneCode.getValue());
                ChangePhoneNumberUseCase useCase = viewModel.changePhoneNumberUseCase;
                // Clearing the use case while a request is loading turns a repeated tap into a
                // no-op instead of a second request.
                if ((Boolean) viewModel.isLoading.getValue()) {
                    useCase = null;
                }
                if (useCase != null) {
                    // The request receives the full number, a coroutine for the success path, an
                    // error handler, and the show and hide loading actions.
                    viewModel.launchRequest(useCase, phoneNumber.fullNumber(), new AddPhoneNumberCoroutine(viewModel, phoneNumber, null), new ErrorMessageHandler(viewModel), new ShowLoadingAction(viewModel), new HideLoadingAction(viewModel));
                }break;
            }
            case 7: {
                BleConnectFragment fragment = (BleConnectFragment) target;
                BaseNavigator.goBack((AddDeviceNavigator) fragment.addDeviceNavigator.getValue());break;
            }
            case 8: {
                AllDevicesFragment fragment = (AllDevicesFragment) target;
                BaseNavigator.goBack((RootNavigator) fragment.getNavigator());break;
            }
            case 9: {
                BaseAuthFlowFragment fragment = (BaseAuthFlowFragment) target;
                GoogleSignInLauncher googleLauncher = fragment.googleSignInLauncher;
                Context context = fragment.requireContext();
                // getClass throws NullPointerException when the launcher is null, before the
                // prompt is built.
                googleLauncher.getClass();
                AccountPrompt dialog = new AccountPrompt(context, googleLauncher);
                // The prompt is only used when sign-in is enabled and an account is present.
                if (!((Boolean) googleLauncher.enabled.getValue()).booleanValue() || (SignInCredential) googleLauncher.account.getValue() == null) {
                    dialog = null;
                }
                if (dialog != null) {
                    // The account is read again rather than reused from the test above, so a null
                    // here still stops with IllegalArgumentException.
                    SignInCredential account = (SignInCredential) googleLauncher.account.getValue();
                    if (account == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    dialog.show(account);
                }break;
            }
            case 10: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                BaseNavigator.goBack((RootNavigator) fragment.getRootNavigator());break;
            }
            case 11: {
                Fragment fragment = (SignUpDetailsFragment) target;
                // When the fragment has no activity, the click does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }break;
            }
            case 12: {
                DialogFragment dialog = (ChangeDeviceNameDialog) target;
                dialog.dismiss();break;
            }
            case 13: {
                DashboardFragment fragment = (DashboardFragment) target;
                // Each click builds and opens a new AddDeviceContainerFragment through the root
                // navigator.
                BaseNavigator.navigateTo(fragment.getRootNavigator(), new AddDeviceContainerFragment(), true, 4);break;
            }
            case 14: {
                SectionViewHolder holder = (SectionViewHolder) target;
                holder.onSeeAll.invoke();break;
            }
            case 15: {
                DeviceModeViewHolder holder = (DeviceModeViewHolder) target;
                holder.onSeeAll.invoke();break;
            }
            case 16: {
                VerifyPhoneFragment fragment = (VerifyPhoneFragment) target;
                ConfirmOtpViewModel viewModel = fragment.getViewModel();
                // Confirms the code using a request built from the view model's current OTP state.
                // No loading actions are passed, and the final argument goes to
                // launchRequest$default as given.
                BaseViewModel.launchRequest$default(viewModel, viewModel.confirmUseCase, viewModel.otpRequest.toRequest(), new VerifyCoroutine(viewModel, null), new VerifyErrorHandler(viewModel), null, null, 24);break;
            }
            case 17: {
                SupportFragment fragment = (SupportFragment) target;
                String string = (String) ((SupportViewModel) fragment.viewModelLazy.getValue()).email.getValue();
                // With no support email loaded, nothing happens. Otherwise a SENDTO mailto intent
                // is wrapped in a chooser with no title, so the user picks the email app.
                if (string != null) {
                    fragment.requireContext().startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + string)), null));
                }break;
            }
            default: {
                // Every kind not matched above, including 18 and higher and any negative value, is
                // handled here.
                NetworkTypeSwitch.SelectListener listener = (NetworkTypeSwitch.SelectListener) target;
                listener.onSelect();break;
            }
        }
    }
}
