package app.di.adddevice;

import app.di3.BleScreenModule;
import app.scan.ChooseConnectionTypeViewModel;
import app.usecase2.UseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the connection type screen's view model through the module. Nothing is cached; each get
 * asks viewModelProvider again.
 */
public final class ChooseConnectionTypeProvider implements Factory<ChooseConnectionTypeViewModel> {
    public final BleScreenModule module;
    public final Provider<ChooseConnectionTypeViewModel> viewModelProvider;

    /**
     * The use case factory must be the one made for ChooseConnectionTypeViewModel, or get throws
     * ClassCastException.
     */
    public ChooseConnectionTypeProvider(BleScreenModule module, UseCaseFactory viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public ChooseConnectionTypeViewModel get() {
        BleScreenModule module = this.module;
        ChooseConnectionTypeViewModel viewModel = this.viewModelProvider.get();
        // getClass() only makes a null module fail here.
        module.getClass();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }
}
