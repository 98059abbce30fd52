/*
 * Dagger factory that hands out an EditProfileViewModel from the wrapped view model factory on
 * each get, first checking the module and then the result for null.
 */
package ui.profile;

import app.di.EditProfileModule;
import app.editprofile.EditProfileViewModel;
import app.editprofile.EditProfileViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

public final class ProfileViewModelProvider implements Factory<EditProfileViewModel> {
    public final EditProfileModule owner;
    public final Provider<EditProfileViewModel> viewModelFactory;

    @Override
    public final EditProfileViewModel get() {
        EditProfileModule module = this.owner;
        // Each get delegates, so whether callers share one instance depends on
        // EditProfileViewModelFactory.
        EditProfileViewModel editProfileViewModel = this.viewModelFactory.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(editProfileViewModel, "viewModel");
        return editProfileViewModel;
    }

    public ProfileViewModelProvider(EditProfileModule owner, EditProfileViewModelFactory editProfileViewModelFactory) {
        this.owner = owner;
        // Stored as a Provider of EditProfileViewModel, which the factory must implement.
        this.viewModelFactory = editProfileViewModelFactory;
    }
}
