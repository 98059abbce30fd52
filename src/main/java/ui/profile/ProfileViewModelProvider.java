package ui.profile;

import app.di.EditProfileModule;
import app.editprofile.EditProfileViewModel;
import app.editprofile.EditProfileViewModelFactory;

import eh.a_2;

import rh.k_2;

import zg.b_2;

/**
 * Every get delegates to the factory, so whether one instance or many is returned depends on that
 * factory.
 */
public final class ProfileViewModelProvider implements b_2 {
    public final EditProfileModule owner;
    public final a_2<EditProfileViewModel> viewModelFactory;

    @Override
    public final EditProfileViewModel get() {
        EditProfileModule module = this.owner;
        // The owner module does not change the returned view model.
        EditProfileViewModel editProfileViewModel = this.viewModelFactory.get();
        module.getClass();
        k_2.f(editProfileViewModel, "viewModel");
        return editProfileViewModel;
    }

    public ProfileViewModelProvider(EditProfileModule owner, EditProfileViewModelFactory editProfileViewModelFactory) {
        this.owner = owner;
        this.viewModelFactory = editProfileViewModelFactory;
    }
}
