/*
 * Hands the add-phone view model to the graph: get first pulls one from viewModelProvider, then
 * demands a module instance, then fails fast if the provider gave null.
 */
package app.addphone.di;

import app.addphone.AddPhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the AddPhoneViewModel that the given provider builds. Nothing is cached; each get asks the
 * provider again.
 */
public final class AddPhoneCreator implements Factory<AddPhoneViewModel> {
    public final ErrorHandler module;
    public final Provider<AddPhoneViewModel> viewModelProvider;

    /**
     * The raw Provider is stored as Provider<AddPhoneViewModel>, so a provider of another type is
     * only caught when get casts its result.
     */
    @SuppressWarnings("unchecked")
    public AddPhoneCreator(ErrorHandler module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final AddPhoneViewModel get() {
        AddPhoneViewModel viewModel = this.viewModelProvider.get();
        // The provider has already run by this point, so a null module is reported only after a
        // view model was built.
        Objects.requireNonNull(this.module);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
