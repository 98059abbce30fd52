package providers;

import app.concurrency.DispatcherProvider;
import app.repository.UtilsRepository;
import app.usecase2.FilterListUseCase;
import app.usecase3.CountryCodeFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the object selected by index from the one provider: 1 FilterListUseCase (from a
 * DispatcherProvider); any other value CountryCodeFlowUseCase (from a UtilsRepository). Each get
 * builds a new one.
 */
public final class OneDependencyFactory implements Factory {
    public final Provider dependency;
    public final int index;

    public OneDependencyFactory(Provider dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 1:
                return new FilterListUseCase((DispatcherProvider) dependency.get());
            default:
                return new CountryCodeFlowUseCase((UtilsRepository) dependency.get());
        }
    }
}
