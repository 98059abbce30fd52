package functions;

import signup.SignUpDetailsViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the SignUpDetailsViewModel that viewModelProvider builds, as the screen's factory
 * map takes it. The module takes no part beyond a null check.
 */
public final class SignUpDetailsViewModelProvider implements Factory<Object> {
    public final SignUpDetailsModule module;
    public final Provider viewModelProvider;

    public SignUpDetailsViewModelProvider(SignUpDetailsModule module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        SignUpDetailsModule module = this.module;
        SignUpDetailsViewModel viewModel = (SignUpDetailsViewModel) this.viewModelProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
