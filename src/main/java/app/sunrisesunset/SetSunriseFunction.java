/*
 * Bound function reference to SunriseSunsetViewModel.setSunrise, used as the sunrise time-picker
 * callback. Its body weighs a new sunrise against the current sunset: it stores the time, or
 * stores it and pushes sunset an hour later, or sends an error message dialog on the event
 * channel.
 */
package app.sunrisesunset;

import dialog2.MessageDialog;

import com.renralix.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.time.LocalTime;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SetSunriseFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The bound view model, the same object the reference keeps as its receiver.
     */
    public final Object v;

    public SetSunriseFunction(SunriseSunsetViewModel viewModel) {
        super(1, viewModel, SunriseSunsetViewModel.class, "setSunrise", "setSunrise(Ljava/time/LocalTime;)V", 0);
        this.v = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocalTime p0 = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SunriseSunsetViewModel sunriseSunsetViewModel = (SunriseSunsetViewModel) this.v;
        Objects.requireNonNull(sunriseSunsetViewModel);
        // The tests run in order. A time before sunset is stored. Failing that, a time before
        // sunset plus one hour is stored and sunset moves an hour later. Failing that, an equal
        // time and any other time each get their own message. Example with sunset 20:00: 19:00 is
        // stored as is; 20:30 is stored and sunset becomes 21:00; 22:00 gets the later-than-sunset
        // message.
        if (p0.isBefore((LocalTime) sunriseSunsetViewModel.sunset.getValue())) {
            sunriseSunsetViewModel.sunrise.setValue(p0);
        } else if (p0.isBefore(((LocalTime) sunriseSunsetViewModel.sunset.getValue()).plusHours(1))) {
            sunriseSunsetViewModel.sunrise.setValue(p0);
            MutableStateFlow sunsetFlow = sunriseSunsetViewModel.sunset;
            sunsetFlow.setValue(((LocalTime) sunsetFlow.getValue()).plusHours(1));
        } else if (p0.equals(sunriseSunsetViewModel.sunset.getValue())) {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunrise_and_sunset_same_time)));
        } else {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunrise_later_sunset)));
        }
        return Unit.INSTANCE;
    }
}
