package presentation.workingschedule.di;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import presentation.workingschedule.WorkingScheduleViewModel;

/**
 * The working-schedule screen's module: it hands the screen's view model on as a ViewModel.
 */
public final class ScheduleModule {
    public final ViewModel provideViewModel(WorkingScheduleViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
