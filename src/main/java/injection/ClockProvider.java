package injection;

import androidx.lifecycle.ViewModel;

import app.sunrisesunset.SunriseSunsetViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sunrise/sunset screen's module: it hands the screen's view model on as a ViewModel.
 */
public final class ClockProvider {
    public final ViewModel provideViewModel(SunriseSunsetViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
