/*
 * Builds an EditProfileViewModel from six injected providers. Each get call asks every provider
 * for its dependency and constructs a new view model, so two calls yield two instances with
 * separate state. Whether those instances share dependencies depends on what each provider
 * returns.
 */
package app.editprofile;

import app.input.FileNameResolver;
import signup.FormValidators;
import app.usecase3.CountryCodeFlowUseCase;
import app.usecase.user.GetUserUseCase;
import app.usecase.user.SaveUserAvatarUseCase;
import app.usecase.user.UpdateUserUseCase;
import javax.inject.Provider;

public final class EditProfileViewModelFactory implements Provider {
    public final Provider<GetUserUseCase> getLocalUserUseCaseProvider;
    public final Provider<CountryCodeFlowUseCase> observeCountryUseCaseProvider;
    public final Provider<FormValidators> signUpValidatorProvider;
    public final Provider<UpdateUserUseCase> updateUserUseCaseProvider;
    public final Provider<SaveUserAvatarUseCase> updateAvatarUseCaseProvider;
    public final Provider<FileNameResolver> fileUtilsProvider;

    /**
     * The raw Provider parameters are stored into typed fields without a check. A provider of the
     * wrong type fails only later, when get passes its value to the constructor.
     */
    public EditProfileViewModelFactory(Provider getLocalUserUseCaseProvider, Provider observeCountryUseCaseProvider, Provider signUpValidatorProvider, Provider updateUserUseCaseProvider, Provider updateAvatarUseCaseProvider, Provider fileUtilsProvider) {
        this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
        this.observeCountryUseCaseProvider = observeCountryUseCaseProvider;
        this.signUpValidatorProvider = signUpValidatorProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
        this.updateAvatarUseCaseProvider = updateAvatarUseCaseProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's parameter order; swapping two providers of the same
        // type would compile silently.
        return new EditProfileViewModel(this.getLocalUserUseCaseProvider.get(), this.observeCountryUseCaseProvider.get(), this.signUpValidatorProvider.get(), this.updateUserUseCaseProvider.get(), this.updateAvatarUseCaseProvider.get(), this.fileUtilsProvider.get());
    }
}
