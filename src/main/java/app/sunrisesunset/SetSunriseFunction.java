package app.sunrisesunset;

import dialog2.MessageDialog;

import com.renralix.R;

import ik.z0_2;

import java.time.LocalTime;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a picked sunrise against the current sunset. Times compare within one day, so a
 * later-looking time after midnight counts as earlier.
 */
public final class SetSunriseFunction extends rh.h_2 implements Function1 {
    public SetSunriseFunction(SunriseSunsetViewModel viewModel) {
        super(1, viewModel, SunriseSunsetViewModel.class, "setSunrise", "setSunrise(Ljava/time/LocalTime;)V");
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocalTime p0 = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SunriseSunsetViewModel sunriseSunsetViewModel = (SunriseSunsetViewModel) this.v;
        Objects.requireNonNull(sunriseSunsetViewModel);
        if (p0.isBefore((LocalTime) sunriseSunsetViewModel.sunset.d())) {
            sunriseSunsetViewModel.sunrise.setValue(p0);
        } else if (p0.isBefore(((LocalTime) sunriseSunsetViewModel.sunset.d()).plusHours(1))) {
            sunriseSunsetViewModel.sunrise.setValue(p0);
            z0_2 sunsetFlow = sunriseSunsetViewModel.sunset;
            sunsetFlow.setValue(((LocalTime) sunsetFlow.d()).plusHours(1));
        } else if (p0.equals(sunriseSunsetViewModel.sunset.d())) {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunrise_and_sunset_same_time)));
        } else {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunrise_later_sunset)));
        }
        return Unit.INSTANCE;
    }
}
