/*
 * Factory that returns the SignUpViewModel produced by its provider, after null checks on both the
 * held module and the view model.
 */
package app.di3;

import javax.inject.Provider;

import app.repository.RepositoryFactory;

import app.signup.SignUpViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

public final class ViewModelProviderBinding implements Factory {
    public final BleScreenModule module;
    public final Provider<SignUpViewModel> viewModelProvider;

    /**
     * The RepositoryFactory argument is kept as the Provider of SignUpViewModel, and get draws
     * each view model from it.
     */
    public ViewModelProviderBinding(BleScreenModule bleScreenModule, RepositoryFactory repositoryFactory) {
        this.module = bleScreenModule;
        this.viewModelProvider = repositoryFactory;
    }

    @Override
    public final Object get() {
        BleScreenModule module = this.module;
        // Every get call asks the provider again; nothing is cached here.
        SignUpViewModel viewModel = this.viewModelProvider.get();
        Objects.requireNonNull(module);
        // Throws if the provider yields null, so a null view model never leaves this factory.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
