package injection;

import androidx.lifecycle.ViewModel;

import app.repository.RepositoryFactory;
import app.sunrisesunset.SunriseSunsetViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the sunrise/sunset view model, built anew by the factory on each get, as the ViewModel
 * that ClockProvider gives out.
 */
public final class SunriseSunsetDependencies implements Factory<ViewModel> {
    public final ClockProvider module;
    public final Provider<SunriseSunsetViewModel> viewModelProvider;

    public SunriseSunsetDependencies(ClockProvider module, RepositoryFactory viewModelProvider) {
        this.module = module;
        this.viewModelProvider = (Provider) viewModelProvider;
    }

    @Override
    public final ViewModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(viewModelProvider.get()));
    }
}
