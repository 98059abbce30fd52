package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerControlView;

import account.SignInAccount;
import app.adddevice.AddDeviceContainerFragment;
import app.addphone.AddPhoneFragment;
import app.addphone.AddPhoneNumberCoroutine;
import app.addphone.AddPhoneViewModel;
import app.addphone.ErrorMessageHandler;
import addphone.HideLoadingAction;
import addphone.ShowLoadingAction;
import presentation.alldevices.AllDevicesFragment;
import app.auth.flow.BaseAuthFlowFragment;
import adddevice.bluetooth.connect.BleConnectFragment;
import common.TrackSelectionParameters;
import app.navigation.DashboardFragment;
import presentation.changedevicename.ChangeDeviceNameDialog;
import app.dialog.ModerateDialogFragment;
import app.dialog.WarningDialogFragment;
import dialogs.CancelableDialog;
import app.ui.holder.DeviceModeViewHolder;
import app.ui.holder.SectionViewHolder;
import app.ui.insets.OnboardingFragment;
import device.CountryCode;
import device.PhoneNumber;
import signinflow.AccountPrompt;
import signinflow.SignInLauncher;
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

/**
 * One listener serves many views, and type picks the action. target must be of the class that the
 * case casts to, or onClick throws ClassCastException.
 */
public final class PlayerClickRouter implements View.OnClickListener {

    public final int type;
    public final Object target;

    public PlayerClickRouter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:PlayerControlView.a((PlayerControlView) target);break;
            case 1: {
                // With no player, or without command 29, nothing happens and the settings window
                // stays open.
                PlayerControlView.TextTrackSelectionAdapter vh = (PlayerControlView.TextTrackSelectionAdapter) target;
                // 29 is the command for setting track selection parameters.
                if (vh.this$0$.player != null &&
                        vh.this$0$.player.isCommandAvailable(29)) {
                    // Only overrides of the text type are cleared, and other track types keep
                    // theirs.
                    TrackSelectionParameters parameters = vh.this$0$.player.getTrackSelectionParameters();
                    // 3 is the text track type.
                    vh.this$0$.player
                            .setTrackSelectionParameters(parameters.buildUpon()
                            .clearOverridesOfType(3)
                            .e()
                            .build());
                    // The window is dismissed only after the new parameters are set.
                    vh.this$0$.settingsWindow.dismiss();
                }break;
            }
            case 2:DeviceUpdatesFlow.onViewClicked((DeviceUpdatesFlow) target, v);break;
            case 3: {
                CancelableDialog dialog = (CancelableDialog) target;
                dialog.cancel();break;
            }
            case 4: {
                ModerateDialogFragment dialog = (ModerateDialogFragment) target;
                dialog.params.firstButtonAction.onClick(dialog);break;
            }
            case 5: {
                WarningDialogFragment dialog = (WarningDialogFragment) target;
                dialog.params.buttonAction.onClick(dialog);break;
            }
            case 6: {
                AddPhoneFragment fragment = (AddPhoneFragment) target;
                AddPhoneViewModel viewModel = (AddPhoneViewModel) fragment.viewModel.getValue();
                Object countryValue = viewModel.isPhoneEnable.getValue();
                // A null value throws here before any number is built.
                if (countryValue == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                CountryCode countryCode = (CountryCode) countryValue;
                PhoneNumber phoneNumber = new PhoneNumber(countryCode, (String) viewModel.phoneCode.getValue());
                ChangePhoneNumberUseCase useCase = viewModel.changePhoneNumberUseCase;
                // isLoading must hold a non-null Boolean or unboxing throws. While it is true, the
                // use case is nulled and the tap does nothing.
                if ((Boolean) viewModel.isLoading.getValue()) {
                    useCase = null;
                }
                if (useCase != null) {
                    viewModel.launchRequest(useCase, phoneNumber.fullNumber(), new AddPhoneNumberCoroutine(viewModel, phoneNumber, null), new ErrorMessageHandler(viewModel), new ShowLoadingAction(viewModel), new HideLoadingAction(viewModel));
                }break;
            }
            case 7: {
                BleConnectFragment fragment = (BleConnectFragment) target;
                BaseNavigator.goBack((AddDeviceNavigator) fragment.addDeviceNavigator.getValue());break;
            }
            case 8: {
                AllDevicesFragment fragment = (AllDevicesFragment) target;
                BaseNavigator.goBack((RootNavigator) fragment.navigator.getValue());break;
            }
            case 9: {
                BaseAuthFlowFragment fragment = (BaseAuthFlowFragment) target;
                SignInLauncher googleLauncher = fragment.googleSignInLauncher;
                Context context = fragment.Z();
                // This throws if the launcher is null, before the prompt is built.
                googleLauncher.getClass();
                AccountPrompt dialog = new AccountPrompt(context, googleLauncher);
                // The prompt is only used when sign-in is enabled and an account is present.
                if (!((Boolean) googleLauncher.enabled.getValue()).booleanValue() || (SignInAccount) googleLauncher.account.getValue() == null) {
                    dialog = null;
                }
                if (dialog != null) {
                    // The account is read again before showing, and a null at this point throws.
                    SignInAccount account = (SignInAccount) googleLauncher.account.getValue();
                    if (account == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    dialog.show(account);
                }break;
            }
            case 10: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                BaseNavigator.goBack((RootNavigator) fragment.navigator.getValue());break;
            }
            case 11: {
                Fragment fragment = (SignUpDetailsFragment) target;
                ComponentActivity activity = fragment.p();
                // A null activity makes the click a no-op.
                if (activity != null) {
                    activity.onBackPressed();
                }break;
            }
            case 12: {
                DialogFragment dialog = (ChangeDeviceNameDialog) target;
                dialog.f0(false, false);break;
            }
            case 13: {
                DashboardFragment fragment = (DashboardFragment) target;
                BaseNavigator.navigateTo((RootNavigator) fragment.rootNavigator.getValue(), new AddDeviceContainerFragment(), true, 4);break;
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
                ConfirmOtpViewModel viewModel = (ConfirmOtpViewModel) fragment.viewModel.getValue();
                BaseViewModel.launchRequestDefault(viewModel, viewModel.confirmUseCase, viewModel.otpRequest.toRequest(), new VerifyCoroutine(viewModel, null), new VerifyErrorHandler(viewModel), null, null, 24);break;
            }
            case 17: {
                SupportFragment fragment = (SupportFragment) target;
                String string = (String) ((SupportViewModel) fragment.viewModel.getValue()).email.getValue();
                // With no email, nothing opens. Otherwise the address goes into the mailto URI as
                // it stands.
                if (string != null) {
                    fragment.Z().startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + string)), null));
                }break;
            }
            // Every type other than 0 to 17 lands here and needs a
            // NetworkTypeSwitch.SelectListener target.
            default: {
                NetworkTypeSwitch.SelectListener listener = (NetworkTypeSwitch.SelectListener) target;
                listener.onSelect();break;
            }
        }
    }
}
