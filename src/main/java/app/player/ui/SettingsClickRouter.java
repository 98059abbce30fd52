/*
 * Is a second shared click listener; an int kind fixed at construction picks either a player
 * settings action or an app screen action. Kinds 0 to 2 drive the media3 settings popup: kind 1
 * clears audio track overrides, and kind 2 opens the speed or audio sub-menu for the tapped row.
 * Other kinds dismiss dialogs or screens, navigate back, pick a mode or network type, or launch
 * view-model requests. Those requests cover list mode, sign-in, sign-up and device renaming. Any
 * kind above 16 finishes the scanner activity.
 */
package app.player.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import presentation.alldevices.AllDevicesFragment;
import presentation.alldevices.AllDevicesViewModel;
import presentation.alldevices.SwitchListModeCoroutine;
import async.CoroutineLauncher;
import closable.ClosableScreen;
import common.TrackSelectionParameters;
import app.ui.countryselect.CountrySelectorFragment;
import presentation.changedevicename.ChangeDeviceNameDialog;
import presentation.changedevicename.ChangeDeviceNameViewModel;
import devicename.DeviceNameCoroutine;
import devicename.DeviceNameHideLoadingAction;
import devicename.DeviceNameShowLoadingAction;
import app.dialog.ModerateDialogFragment;
import app.ui.holder.SeeHowViewHolder;
import modeselect.ModeHandler;
import device.CountryCode;
import device.PhoneNumber;
import app.auth.usecase.SaveRefreshTokenUseCase;
import rename.RenameDeviceUseCase;
import scope.ViewModelScope;
import signin.HideLoadingAction;
import signin.ShowLoadingAction;
import app.auth.signin.SignInCoroutine;
import app.auth.signin.SignInErrorHandler;
import app.auth.signin.SignInFragment;
import app.auth.signin.SignInViewModel;
import signup.SignUpCoroutine;
import signup.SignUpErrorHandler;
import app.signup.SignUpFragment;
import signup.SignUpHideLoadingAction;
import signup.SignUpShowLoadingAction;
import signup.SignUpViewModel;
import app.usecase5.UtilsUseCase;
import presentation.otp.verify.VerifyPhoneFragment;
import app.viewmodel.BaseViewModel;
import app.viewstate.TextWithErrorState;

import com.renralix.R;
import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.noconnection.NoConnectionActivity;
import com.renralix.presentation.screen.root.navigation.RootNavigator;
import com.renralix.presentation.view.DeviceModeSwitch;
import com.renralix.presentation.view.NetworkTypeSwitch;
import com.renralix.scanner.ScannerActivity;

import java.util.UUID;

public final class SettingsClickRouter implements View.OnClickListener {

    /**
     * Picks the onClick branch; each value expects a specific target type.
     */
    public final int type;
    public final Object target;

    public SettingsClickRouter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:PlayerControlView.a((PlayerControlView) target);break;
            // The audio "auto" row clears manual audio overrides, then updates the settings
            // summary and closes the popup.
            case 1: {
                PlayerControlView.AudioTrackSelectionAdapter vh = (PlayerControlView.AudioTrackSelectionAdapter) target;
                // 29 is the command for setting track selection parameters.
                if (vh.this$0$.player != null &&
                        vh.this$0$.player.isCommandAvailable(29)) {
                    // Built from the player's current parameters, so all other settings are kept
                    // and only the audio overrides change.
                    TrackSelectionParameters parameters = vh.this$0$.player.getTrackSelectionParameters();
                    // 1 is the audio track type.
                    vh.this$0$.player.setTrackSelectionParameters(parameters
                            .buildUpon()
                            .clearOverridesOfType(1)
                            .g(1)
                            .build());
                    PlayerControlView playerView = vh.this$0$;
                    // Row 1 of the main settings list is the audio row (see kind 2), so its
                    // subtitle now shows the auto label.
                    playerView.settingsAdapter.subTexts[1] = playerView.getResources().getString(R.string.exo_track_selection_auto);
                    vh.this$0$.settingsWindow.dismiss();
                }
                // Without a player or the command, nothing above runs and the popup stays open.
                break;
            }
            case 2: {
                // For a main settings row, works out the row's adapter position and opens the
                // matching sub-menu.
                PlayerControlView.SettingViewHolder vh = (PlayerControlView.SettingViewHolder) target;
                PlayerControlView playerView = vh.this$0;
                RecyclerView.Adapter mainAdapter = vh.mBindingAdapter;
                // -1 means no valid position. It stays -1 when the holder is unbound, not
                // attached, or bound to an adapter other than the RecyclerView's own.
                int position = -1;
                if (mainAdapter != null) {
                    RecyclerView parent = vh.mOwnerRecyclerView;
                    if (parent != null) {
                        RecyclerView.Adapter itemAdapter = parent.getAdapter();
                        if (itemAdapter != null) {
                            position = vh.mOwnerRecyclerView.getAdapterPositionInRecyclerView(vh);
                            if (position != -1 && vh.mBindingAdapter != itemAdapter) {
                                position = -1;
                            }
                        }
                    }
                }
                RecyclerView.Adapter subAdapter;
                // Position 0 opens playback speed and position 1 opens audio tracks. Any other
                // position, including -1, just closes the popup.
                if (position == 0) {
                    subAdapter = playerView.playbackSpeedAdapter;
                } else if (position == 1) {
                    subAdapter = playerView.audioTrackSelectionAdapter;
                } else {
                    playerView.settingsWindow.dismiss();
                    return;
                }
                View anc = playerView.settingsButton;
                // getClass throws NullPointerException when the settings button is null, before
                // the popup is shown.
                anc.getClass();
                playerView.displaySettingsWindow(subAdapter, anc);break;
            }
            case 3:DeviceUpdatesFlow.onViewClicked((DeviceUpdatesFlow) target, v);break;
            case 4: {
                ClosableScreen screen = (ClosableScreen) target;
                screen.close();break;
            }
            case 5: {
                ModerateDialogFragment dialog = (ModerateDialogFragment) target;
                // The dialog's second-button action receives the dialog itself.
                dialog.params.secondButtonAction.onClick(dialog);break;
            }
            case 6: {
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();break;
            }
            case 7: {
                AllDevicesFragment fragment = (AllDevicesFragment) target;
                AllDevicesViewModel viewModel = (AllDevicesViewModel) fragment.viewModel.getValue();
                // Launches the list-mode switch in the view model's scope, passing the remaining
                // arguments as given.
                CoroutineLauncher.launch(ViewModelScope.of(viewModel), null, 0, new SwitchListModeCoroutine(viewModel, null), 3);break;
            }
            case 8: {
                // Sign-in submit: a country code is required, and the tap is ignored while a
                // request is loading.
                SignInFragment fragment = (SignInFragment) target;
                SignInViewModel viewModel = (SignInViewModel) fragment.viewModelLazy.getValue();
                Object c = viewModel.countryCode.getValue();
                if (c == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                CountryCode a = (CountryCode) c;
                PhoneNumber countryCode = new PhoneNumber(a, (String) viewModel.phoneNumber.getValue());
                SaveRefreshTokenUseCase useCase = viewModel.signInUseCase;
                // Clearing the use case makes a tap during loading a no-op.
                if ((Boolean) viewModel.isLoading.getValue()) {
                    useCase = null;
                }
                if (useCase != null) {
                    viewModel.launchRequest(useCase, countryCode.fullNumber(), new SignInCoroutine(viewModel, countryCode, null), new SignInErrorHandler(viewModel), new ShowLoadingAction(viewModel), new HideLoadingAction(viewModel));
                }break;
            }
            case 9: {
                // Sign-up submit follows the same rules as sign-in: a null country code throws
                // IllegalArgumentException, and a tap during loading is ignored.
                SignUpFragment fragment = (SignUpFragment) target;
                SignUpViewModel viewModel = (SignUpViewModel) fragment.viewModel.getValue();
                Object c2 = viewModel.countryCode.getValue();
                if (c2 == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                CountryCode a2 = (CountryCode) c2;
                PhoneNumber countryCode1 = new PhoneNumber(a2, (String) viewModel.phoneNumber.getValue());
                UtilsUseCase useCase1 = viewModel.signUpUseCase;
                if ((Boolean) viewModel.isLoading.getValue()) {
                    useCase1 = null;
                }
                if (useCase1 != null) {
                    viewModel.launchRequest(useCase1, countryCode1.fullNumber(), new SignUpCoroutine(viewModel, countryCode1, null), new SignUpErrorHandler(viewModel), new SignUpShowLoadingAction(viewModel), new SignUpHideLoadingAction(viewModel));
                }break;
            }
            case 10: {
                ChangeDeviceNameDialog dialog = (ChangeDeviceNameDialog) target;
                ChangeDeviceNameViewModel viewModel = dialog.getViewModel();
                // The name field's current text is sent, as entered, to the rename use case
                // together with the device id; no error handler is passed.
                String charSequence = ((TextWithErrorState) viewModel.name.getValue()).text;
                RenameDeviceUseCase useCase = viewModel.renameDeviceUseCase;
                UUID uuid = viewModel.deviceId;
                BaseViewModel.launchRequestDefault(viewModel, useCase, new RenameDeviceUseCase.Params(uuid, charSequence), new DeviceNameCoroutine(viewModel, charSequence, null), null, new DeviceNameShowLoadingAction(viewModel), new DeviceNameHideLoadingAction(viewModel), 4);break;
            }
            case 11: {
                Fragment fragment = (CountrySelectorFragment) target;
                ComponentActivity activity = fragment.p();
                if (activity != null) {
                    activity.onBackPressed();
                }break;
            }
            case 12: {
                SeeHowViewHolder holder = (SeeHowViewHolder) target;
                holder.onSeeHow.invoke();break;
            }
            case 13: {
                Activity activity = (NoConnectionActivity) target;
                activity.finish();break;
            }
            case 14: {
                VerifyPhoneFragment fragment = (VerifyPhoneFragment) target;
                BaseNavigator.goBack((RootNavigator) fragment.rootNavigator.getValue());break;
            }
            case 15: {
                // The listener is used as a ModeHandler, and this kind always selects LOW.
                DeviceModeSwitch.ModeSelectListener listener = (DeviceModeSwitch.ModeSelectListener) target;
                ((ModeHandler) listener).onModeSelected(DeviceModeSwitch.Mode.LOW);break;
            }
            case 16: {
                NetworkTypeSwitch.SelectListener listener = (NetworkTypeSwitch.SelectListener) target;
                listener.onSelect();break;
            }
            default: {
                // Every unmatched kind, 17 and up or any negative value, finishes the scanner
                // activity.
                Activity activity = (ScannerActivity) target;
                activity.finish();break;
            }
        }
    }
}
