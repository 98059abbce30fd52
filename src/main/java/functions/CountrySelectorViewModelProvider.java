package functions;

import app.ui.countryselect.CountrySelectorViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the CountrySelectorViewModel that viewModelProvider builds, as the screen's factory
 * map takes it. The module takes no part beyond a null check.
 */
public final class CountrySelectorViewModelProvider implements Factory<Object> {
    public final CountrySelectorModule module;
    public final Provider viewModelProvider;

    public CountrySelectorViewModelProvider(CountrySelectorModule module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        CountrySelectorModule module = this.module;
        CountrySelectorViewModel viewModel = (CountrySelectorViewModel) this.viewModelProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
