/*
 * Click handler for SunriseSunsetFragment with two behaviours chosen by actionId. With 0 it opens
 * a time picker seeded with the current sunrise, and the result goes through SetSunriseFunction.
 * Any other value resets the selected time to the current minute and both times to their defaults.
 */
package app.sunrisesunset;

import android.view.View;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

public final class SunriseTimePickerListener implements View.OnClickListener {
    public final /* synthetic */ int actionId;
    public final SunriseSunsetFragment owner;

    public /* synthetic */ SunriseTimePickerListener(SunriseSunsetFragment sunriseSunsetFragment, int i) {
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
                LocalTime localTime = (LocalTime) sunriseSunsetFragment.getViewModel().sunrise.getValue();
                Intrinsics.checkNotNullExpressionValue(localTime, "viewModel.sunriseTime.value");
                sunriseSunsetFragment.showTimePicker(localTime, new SetSunriseFunction(sunriseSunsetFragment.getViewModel()));
                return;
            default:
                SunriseSunsetFragment sunriseSunsetFragment2 = this.owner;
                int i2 = SunriseSunsetFragment.ZERO;
                Intrinsics.checkNotNullParameter(sunriseSunsetFragment2, "this$0");
                SunriseSunsetViewModel viewModel = sunriseSunsetFragment2.getViewModel();
                LocalTime now = LocalTime.now();
                LocalTime of = LocalTime.of(now.getHour(), now.getMinute());
                Intrinsics.checkNotNullExpressionValue(of, "now().let {\n        Loca\u2026it.hour, it.minute)\n    }");
                // The reset writes the flows directly and skips the ordering checks of the set
                // functions; the defaults 09:00 and 23:00 already keep sunrise before sunset.
                // Nothing is sent to the device here, and saveEnabled is left as it was.
                viewModel.selectedTime.setValue(of);
                viewModel.sunrise.setValue(SunriseSunsetViewModel.DEFAULT_SUNRISE);
                viewModel.sunset.setValue(SunriseSunsetViewModel.DEFAULT_SUNSET);
                return;
        }
    }
}
