package app.di;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import presentation.otp.verify.ConfirmOtpViewModel;

/**
 * Supplies the ConfirmOtpViewModel that viewModelProvider builds, as the screen's factory map
 * takes it. The module takes no part beyond a null check.
 */
public final class ConfirmOtpViewModelProvider implements Factory<Object> {
    public final ConfirmOtpModule module;
    public final Provider viewModelProvider;

    public ConfirmOtpViewModelProvider(ConfirmOtpModule module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final Object get() {
        ConfirmOtpModule module = this.module;
        ConfirmOtpViewModel viewModel = (ConfirmOtpViewModel) this.viewModelProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
