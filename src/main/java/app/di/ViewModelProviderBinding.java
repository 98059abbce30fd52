/*
 * Provider that returns the HomeViewModel taken from the wrapped provider, unchanged.
 */
package app.di;

import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the {@link HomeViewModel} through {@link BleCallbackAdapter}.
 */
public final class ViewModelProviderBinding implements Provider {

    public final BleCallbackAdapter module;
    public final Provider<HomeViewModel> viewModelProvider;

    /**
     * The factory is stored as a Provider of HomeViewModel, so HomeViewModelFactory has to
     * implement that type.
     */
    public ViewModelProviderBinding(BleCallbackAdapter module, HomeViewModelFactory viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        BleCallbackAdapter module = this.module;
        HomeViewModel viewModel = viewModelProvider.get();
        // getClass only null-checks the module. checkNotNullParameter then rejects a null view
        // model.
        module.getClass();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }

}
