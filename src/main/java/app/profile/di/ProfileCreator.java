package app.profile.di;

import app.profile.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the ProfileViewModel that the given provider builds. Nothing is cached; each get asks
 * the provider again.
 */
public final class ProfileCreator implements Factory<ProfileViewModel> {
    public final ProfileModule module;
    public final Provider<ProfileViewModel> viewModelProvider;

    @SuppressWarnings("unchecked")
    public ProfileCreator(ProfileModule module, Provider viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final ProfileViewModel get() {
        ProfileViewModel viewModel = this.viewModelProvider.get();
        Objects.requireNonNull(this.module);
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
