/*
 * Handles clicks on the working schedule screen by the action code fixed at construction: 0 leaves
 * the screen, 1 opens a time picker for the off time, and any other code saves the schedule.
 * Saving reads the device id and both times from the view model. It then launches the update use
 * case through the view model's request helper, passing actions that send the back event and
 * switch the dialogShown flag.
 */
package presentation.workingschedule;

import android.view.View;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import app.device.update.UpdateDeviceWorkingTimeUseCase;

import app.viewmodel.BaseViewModel;

import java.time.LocalTime;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleClickListener implements View.OnClickListener {
    public final WorkingScheduleFragment fragment;
    public final int action;

    public ScheduleClickListener(WorkingScheduleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WorkingScheduleFragment fragment = this.fragment;
                int n = WorkingScheduleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Pops the root navigator's back stack, which returns to the screen that opened
                // this one.
                BaseNavigator.popBackStack((RootNavigator) fragment.getRootNavigator());
                break;
            case 1:
                fragment = this.fragment;
                n = WorkingScheduleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The picker opens on the stored off time, and checkNotNullExpressionValue throws
                // if the flow holds null.
                LocalTime localTime = (LocalTime)fragment.getViewModel().offTime.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime, "viewModel.offTime.value");
                WorkingScheduleViewModel workingScheduleViewModel = fragment.getViewModel();
                // The picked time goes through OffTimeSetter, so a time that is not after the on
                // time is rejected rather than stored.
                OffTimeSetter offTimeSetter = new OffTimeSetter(workingScheduleViewModel);
                fragment.showTimePicker(localTime, offTimeSetter);
                break;
            default:
                fragment = this.fragment;
                n = WorkingScheduleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                workingScheduleViewModel = fragment.getViewModel();
                UpdateDeviceWorkingTimeUseCase updateDeviceWorkingTimeUseCase = workingScheduleViewModel.updateUseCase;
                UUID uUID = workingScheduleViewModel.deviceId;
                // Both times are read at click time, so the saved pair is whatever the flows hold
                // now: loaded from the device, reset to defaults or set through the pickers.
                LocalTime localTime2 = (LocalTime)workingScheduleViewModel.onTime.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime2, "onTime.value");
                LocalTime localTime3 = (LocalTime)workingScheduleViewModel.offTime.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime3, "offTime.value");
                UpdateDeviceWorkingTimeUseCase.Input input = new UpdateDeviceWorkingTimeUseCase.Input(uUID, localTime2, localTime3);
                // SaveScheduleAction sends the navigate-back event, while ShowDialogAction and
                // HideDialogAction set dialogShown to true and false.
                SaveScheduleAction saveScheduleAction = new SaveScheduleAction(workingScheduleViewModel, null);
                ShowDialogAction showDialogAction = new ShowDialogAction(workingScheduleViewModel);
                HideDialogAction hideDialogAction = new HideDialogAction(workingScheduleViewModel);
                BaseViewModel.launchRequest$default(workingScheduleViewModel, updateDeviceWorkingTimeUseCase, input, saveScheduleAction, null, showDialogAction, hideDialogAction, 4);
        }
    }
}
