/*
 * Bound function reference to SunriseSunsetViewModel.setSunset, used as the sunset time-picker
 * callback. It stores a time after the current sunrise, moves a slightly earlier time forward one
 * hour, or sends an error message dialog.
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

public final class SetSunsetFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The bound view model, the same object the reference keeps as its receiver.
     */
    public final Object v;

    public SetSunsetFunction(SunriseSunsetViewModel viewModel) {
        super(1, viewModel, SunriseSunsetViewModel.class, "setSunset", "setSunset(Ljava/time/LocalTime;)V", 0);
        this.v = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocalTime p0 = (LocalTime) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        SunriseSunsetViewModel sunriseSunsetViewModel = (SunriseSunsetViewModel) this.v;
        Objects.requireNonNull(sunriseSunsetViewModel);
        // Example with sunrise 09:00: 10:00 is stored; 08:30 becomes 09:30 because one hour later
        // passes sunrise; 09:00 becomes 10:00; 08:00 is refused, since 09:00 is not after 09:00,
        // and the earlier-than-sunrise message is shown.
        if (p0.isAfter((LocalTime) sunriseSunsetViewModel.sunrise.getValue())) {
            MutableStateFlow sunsetFlow = sunriseSunsetViewModel.sunset;
            sunsetFlow.setValue(p0);
        } else if (p0.plusHours(1).isAfter((LocalTime) sunriseSunsetViewModel.sunrise.getValue())) {
            MutableStateFlow sunsetFlow2 = sunriseSunsetViewModel.sunset;
            sunsetFlow2.setValue(p0.plusHours(1));
        } else {
            sunriseSunsetViewModel.eventChannel.send(new MessageDialog(sunriseSunsetViewModel.stringProvider.getString(R.string.error_sunset_earlier_sunrise)));
        }
        return Unit.INSTANCE;
    }
}
