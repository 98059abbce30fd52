package presentation.workingschedule.di;

import androidx.lifecycle.ViewModel;

import app.repository.RepositoryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import presentation.workingschedule.WorkingScheduleViewModel;

/**
 * Provides the screen's view model, built anew by the factory on each get, as the ViewModel that
 * ScheduleModule gives out.
 */
public final class ScheduleViewModelProvider implements Factory<ViewModel> {
    public final ScheduleModule module;
    public final Provider<WorkingScheduleViewModel> viewModelProvider;

    public ScheduleViewModelProvider(ScheduleModule module, RepositoryFactory viewModelProvider) {
        this.module = module;
        this.viewModelProvider = (Provider) viewModelProvider;
    }

    @Override
    public final ViewModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(viewModelProvider.get()));
    }
}
