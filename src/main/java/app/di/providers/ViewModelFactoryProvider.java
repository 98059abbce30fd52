/*
 * Dagger factory for ConnectViewModel. get() pulls a view model from the wrapped ViewModelFactory
 * and returns that same object after two null checks, one on the BleCallbackAdapter module and one
 * on the view model.
 */
package app.di.providers;

import adddevice.bluetooth.connect.ConnectViewModel;
import app.di.BleCallbackAdapter;
import app.repository.ViewModelFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;

public final class ViewModelFactoryProvider implements Factory<ConnectViewModel> {
    public final BleCallbackAdapter module;
    public final Provider<ConnectViewModel> viewModelProvider;

    @Override
    public final ConnectViewModel get() {
        BleCallbackAdapter bleCallbackAdapter = this.module;
        ConnectViewModel viewModel = this.viewModelProvider.get();
        // The call's result is discarded; it throws NullPointerException when the module is null.
        bleCallbackAdapter.getClass();
        // Throws when the provider supplied null, so callers never get a null view model.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        return viewModel;
    }

    public ViewModelFactoryProvider(BleCallbackAdapter bleCallbackAdapter, ViewModelFactory viewModelFactory) {
        this.module = bleCallbackAdapter;
        this.viewModelProvider = viewModelFactory;
    }
}
