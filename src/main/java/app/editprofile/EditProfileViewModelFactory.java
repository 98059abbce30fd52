package app.editprofile;

import app.input.FileNameResolver;
import signup.FormValidators;
import app.usecase3.CountryCodeFlowUseCase;
import app.usecase.user.GetUserUseCase;
import app.usecase.user.SaveUserAvatarUseCase;
import app.usecase.user.UpdateUserUseCase;
import functions.ComponentProvider;
import factory.Provider;
import fileprovider.FileNameResolverModule;
import inject.DependencyProvider;
import userprovider.UpdateUserUseCaseProvider;

/**
 * Builds a new EditProfileViewModel on each call to get, taking every dependency from its provider
 * at that moment.
 */
public final class EditProfileViewModelFactory implements Provider {
    public final DependencyProvider<GetUserUseCase> getLocalUserUseCaseProvider;
    public final DependencyProvider<CountryCodeFlowUseCase> observeCountryUseCaseProvider;
    public final DependencyProvider<FormValidators> signUpValidatorProvider;
    public final DependencyProvider<UpdateUserUseCase> updateUserUseCaseProvider;
    public final DependencyProvider<SaveUserAvatarUseCase> updateAvatarUseCaseProvider;
    public final DependencyProvider<FileNameResolver> fileUtilsProvider;

    /**
     * The concrete provider types are stored as DependencyProvider fields. Each one must supply
     * the dependency type of its field.
     */
    public EditProfileViewModelFactory(DependencyProvider getLocalUserUseCaseProvider, DependencyProvider observeCountryUseCaseProvider, ComponentProvider signUpValidatorProvider, UpdateUserUseCaseProvider updateUserUseCaseProvider, ComponentProvider updateAvatarUseCaseProvider, FileNameResolverModule.FileNameResolverProvider fileUtilsProvider) {
        this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
        this.observeCountryUseCaseProvider = observeCountryUseCaseProvider;
        this.signUpValidatorProvider = signUpValidatorProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
        this.updateAvatarUseCaseProvider = updateAvatarUseCaseProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the EditProfileViewModel constructor. The types alone do
        // not catch a swap between two providers of the same type.
        return new EditProfileViewModel(this.getLocalUserUseCaseProvider.get(), this.observeCountryUseCaseProvider.get(), this.signUpValidatorProvider.get(), this.updateUserUseCaseProvider.get(), this.updateAvatarUseCaseProvider.get(), this.fileUtilsProvider.get());
    }
}
