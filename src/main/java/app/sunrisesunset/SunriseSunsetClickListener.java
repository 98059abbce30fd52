/*
 * Click handler for SunriseSunsetFragment whose actionId selects one of three buttons. With 0 it
 * goes back through the root navigator, with 1 it opens a time picker for sunset, and any other
 * value saves the current sunrise and sunset to the device. Saving goes through the view model's
 * launchRequest, which receives the update use case, its input, the navigate-back coroutine and
 * the two actions that set saveEnabled.
 */
package app.sunrisesunset;

import android.view.View;

import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import java.time.LocalTime;

import java.util.UUID;

import app.device.update.UpdateDeviceSunriseSunsetTimeUseCase;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SunriseSunsetClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 takes the save branch.
     */
    public final /* synthetic */ int actionId;
    public final SunriseSunsetFragment owner;

    public /* synthetic */ SunriseSunsetClickListener(SunriseSunsetFragment sunriseSunsetFragment, int i) {
        this.actionId = i;
        this.owner = sunriseSunsetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SunriseSunsetFragment sunriseSunsetFragment = this.owner;
                int i = SunriseSunsetFragment.ZERO;
                Intrinsics.checkNotNullParameter(sunriseSunsetFragment, "this$0");
                ((RootNavigator) sunriseSunsetFragment.getRootNavigator()).popBackStack();
                return;
            case 1:
                SunriseSunsetFragment sunriseSunsetFragment2 = this.owner;
                int i2 = SunriseSunsetFragment.ZERO;
                Intrinsics.checkNotNullParameter(sunriseSunsetFragment2, "this$0");
                LocalTime localTime = (LocalTime) sunriseSunsetFragment2.getViewModel().sunset.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime, "viewModel.sunsetTime.value");
                // The picker opens at the stored sunset, and the chosen time passes through
                // SetSunsetFunction, which checks it against sunrise before storing it.
                sunriseSunsetFragment2.showTimePicker(localTime, new SetSunsetFunction(sunriseSunsetFragment2.getViewModel()));
                return;
            default:
                SunriseSunsetFragment sunriseSunsetFragment3 = this.owner;
                int i3 = SunriseSunsetFragment.ZERO;
                Intrinsics.checkNotNullParameter(sunriseSunsetFragment3, "this$0");
                SunriseSunsetViewModel viewModel = sunriseSunsetFragment3.getViewModel();
                UpdateDeviceSunriseSunsetTimeUseCase updateDeviceSunriseSunsetTimeUseCase = viewModel.updateDeviceTimeUseCase;
                // The device id and both times are read at click time, so the request carries
                // whatever the pickers, the reset or the initial device load last stored. The null
                // checks throw before any request starts.
                UUID uuid = viewModel.deviceId;
                LocalTime localTime2 = (LocalTime) viewModel.sunrise.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime2, "sunriseTime.value");
                LocalTime localTime3 = (LocalTime) viewModel.sunset.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime3, "sunsetTime.value");
                BaseViewModel.launchRequest$default(viewModel, updateDeviceSunriseSunsetTimeUseCase, new UpdateDeviceSunriseSunsetTimeUseCase.Input(uuid, localTime2, localTime3), new SaveSunriseSunsetCoroutine(viewModel, null), null, new EnableSaveFlagAction(viewModel), new DisableSaveFlagAction(viewModel), 4);
                return;
        }
    }
}
