/*
 * Dagger factory that builds one of eight objects from four providers, chosen by the index given
 * at construction: a user repository, two sign-in use cases and five view models. Each get call
 * pulls a value from all four providers in slot order and returns a new instance, so nothing is
 * cached here. The meaning of each provider slot depends on index, so whoever constructs this must
 * pass providers that match the branch the index selects.
 */
package app.repository;

import app.auth.signin.SignInViewModel;
import app.auth.usecase.SaveRefreshTokenUseCase;
import app.auth.usecase.SetupNotificationUseCase;
import app.auth.usecase.SignInWithFacebookUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;
import app.auth.usecase.VerifyOtpCodeUseCase;
import app.concurrency.DispatcherProvider;
import app.device.update.UpdateDeviceSunriseSunsetTimeUseCase;
import app.device.update.UpdateDeviceWorkingTimeUseCase;
import app.error.ApiErrorParser;
import app.network.api.AuthApi;
import app.resources.StringProvider;
import app.signup.SignUpViewModel;
import app.storage.SharedPreferencesStore;
import app.sunrisesunset.SunriseSunsetViewModel;
import app.usecase2.UserRegisterUseCase;
import app.usecase3.ActiveDeviceUseCase;
import app.usecase3.CountryCodeFlowUseCase;
import app.usecase5.UtilsUseCase;
import app.user.dao.UserDao;
import device.PhoneNumber;
import device.usecase.GetDeviceUseCase;
import presentation.workingschedule.WorkingScheduleViewModel;
import signup.FormValidators;
import signup.SignUpDetailsViewModel;
import java.util.UUID;
import dagger.internal.Factory;
import javax.inject.Provider;

// Creates the dependency selected by index from the given providers
public final class RepositoryFactory implements Factory {
    /**
     * Picks the branch in get: 0 to 6 map to the numbered cases, and every other value, including
     * 7 or a negative, builds WorkingScheduleViewModel.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public RepositoryFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each cast checks a provider's result; a provider of the wrong type throws
        // ClassCastException before the constructor runs.
        switch (index) {
            case 0:
                // The UserRepository built here is the type that cases 1 and 2 read from their
                // third provider.
                return new UserRepository((ApiErrorParser) firstProvider.get(),
                        (SharedPreferencesStore) secondProvider.get(),
                        (UserDao) thirdProvider.get(),
                        (AuthApi) fourthProvider.get());
            case 1:
                // Cases 1 and 2 take the same four dependency types in the same order and differ
                // only in the class built; the second provider must yield an AuthRepository, which
                // DependencyProvider creates at index 0.
                return new SignInWithFacebookUseCase((DispatcherProvider) firstProvider.get(),
                        (AuthRepository) secondProvider.get(),
                        (UserRepository) thirdProvider.get(),
                        (SetupNotificationUseCase) fourthProvider.get());
            case 2:
                return new VerifyOtpCodeUseCase((DispatcherProvider) firstProvider.get(),
                        (AuthRepository) secondProvider.get(),
                        (UserRepository) thirdProvider.get(),
                        (SetupNotificationUseCase) fourthProvider.get());
            case 3:
                // SignInViewModel and SignUpViewModel both take the Facebook and Google sign-in
                // use cases, but in the second and third slots here and the third and fourth slots
                // in case 4, so providers must be arranged per index.
                return new SignInViewModel((ActiveDeviceUseCase) firstProvider.get(),
                        (SignInWithFacebookUseCase) secondProvider.get(),
                        (SignInWithGoogleUseCase) thirdProvider.get(),
                        (SaveRefreshTokenUseCase) fourthProvider.get());
            case 4:
                return new SignUpViewModel((ActiveDeviceUseCase) firstProvider.get(),
                        (UtilsUseCase) secondProvider.get(),
                        (SignInWithFacebookUseCase) thirdProvider.get(),
                        (SignInWithGoogleUseCase) fourthProvider.get());
            case 5:
                return new SignUpDetailsViewModel((PhoneNumber) firstProvider.get(),
                        (FormValidators) secondProvider.get(),
                        (CountryCodeFlowUseCase) thirdProvider.get(),
                        (UserRegisterUseCase) fourthProvider.get());
            case 6:
                // Case 6 and the default share the UUID, GetDeviceUseCase and StringProvider slots
                // and differ only in the update use case held in the third slot.
                return new SunriseSunsetViewModel((UUID) firstProvider.get(),
                        (GetDeviceUseCase) secondProvider.get(),
                        (UpdateDeviceSunriseSunsetTimeUseCase) thirdProvider.get(),
                        (StringProvider) fourthProvider.get());
            default:
                return new WorkingScheduleViewModel((UUID) firstProvider.get(),
                        (GetDeviceUseCase) secondProvider.get(),
                        (UpdateDeviceWorkingTimeUseCase) thirdProvider.get(),
                        (StringProvider) fourthProvider.get());
        }
    }
}
