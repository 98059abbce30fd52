/*
 * Feeds the support screen's view model into Dagger: get pulls from the provider, then fails fast
 * on a null module or a null view model.
 */
package app.support.di;

import app.support.SupportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the SupportViewModel that the given provider builds. Nothing is cached; each get asks
 * the provider again.
 */
public final class SupportFactoryModule implements Factory<SupportViewModel> {
    public final SupportModule module;
    public final Provider<SupportViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    public SupportFactoryModule(SupportModule module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final SupportViewModel get() {
        // The provider is called before the module check, so a null module is only detected after
        // the provider has run.
        SupportViewModel viewModel = this.viewModelProvider.get();
        Objects.requireNonNull(this.module);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
