package app.onboarding.di;

import androidx.lifecycle.ViewModel;

import app.di.BleCallbackAdapter;
import app.ui.insets.DefaultViewModelProvider;

import dagger.internal.Factory;

import java.util.Objects;

/**
 * Provides the onboarding screen's view model through its module, as Dagger generates a module
 * binding: a new DefaultViewModel on every call.
 */
public final class DefaultCreator implements Factory<ViewModel> {
    public final BleCallbackAdapter module;

    public DefaultCreator(BleCallbackAdapter module) {
        this.module = module;
    }

    @Override
    public final ViewModel get() {
        Objects.requireNonNull(this.module);
        return (ViewModel) DefaultViewModelProvider.Holder.INSTANCE.get();
    }
}
