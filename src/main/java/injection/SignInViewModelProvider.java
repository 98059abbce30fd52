package injection;

import app.auth.signin.SignInViewModel;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the SignInViewModel that viewModelProvider builds, as the screen's factory map takes
 * it. The module takes no part beyond a null check.
 */
public final class SignInViewModelProvider implements Factory<Object> {
    public final SignInDependencies module;
    public final Provider viewModelProvider;

    public SignInViewModelProvider(SignInDependencies module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        SignInDependencies module = this.module;
        SignInViewModel viewModel = (SignInViewModel) this.viewModelProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
