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
 * Applies a picked sunset against the current sunrise. Any time after sunrise is taken as is.
 */
public final class SetSunsetFunction extends rh.h_2 implements Function1 {
    public SetSunsetFunction(SunriseSunsetViewModel viewModel) {
        super(1, viewModel, SunriseSunsetViewModel.class, "setSunset", "setSunset(Ljava/time/LocalTime;)V");
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocalTime p0 = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SunriseSunsetViewModel sunriseSunsetViewModel = (SunriseSunsetViewModel) this.v;
        Objects.requireNonNull(sunriseSunsetViewModel);
        if (p0.isAfter((LocalTime) sunriseSunsetViewModel.sunrise.d())) {
            z0_2 sunsetFlow = sunriseSunsetViewModel.sunset;
            sunsetFlow.setValue(p0);
        } else if (p0.plusHours(1).isAfter((LocalTime) sunriseSunsetViewModel.sunrise.d())) {
            z0_2 sunsetFlow2 = sunriseSunsetViewModel.sunset;
            sunsetFlow2.setValue(p0.plusHours(1));
        } else {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunset_earlier_sunrise)));
        }
        return Unit.INSTANCE;
    }
}
