/*
 * Dagger factory that builds one of seventeen objects from two providers, selected by index: a
 * push repository, fourteen use cases, a device list view model and a form validator set. Each get
 * call reads both providers and returns a new instance. Eleven branches take a DispatcherProvider
 * from the first provider. Cases 6 to 8 read a repository from the first provider and the
 * dispatcher from the second.
 */
package app.repository;

import app.auth.usecase.CheckUserExistsUseCase;
import app.auth.usecase.SaveAccessTokenUseCase;
import app.auth.usecase.SaveRefreshTokenUseCase;
import app.concurrency.DispatcherProvider;
import app.device.update.UpdateDeviceSunriseSunsetTimeUseCase;
import app.device.update.ChangeDeviceNameUseCase;
import app.error2.ErrorMapper;
import app.network.api.FcmDeviceApi;
import app.repository2.ProfileRepository;
import app.repository2.StateSource;
import app.usecase.user.FetchUserUseCase;
import app.usecase.user.SaveUserAvatarUseCase;
import app.usecase2.UserRegisterUseCase;
import app.usecase3.SelectCountryUseCase;
import app.usecase4.RegisterPushUseCase;
import app.usecase5.UtilsUseCase;
import app.validation.ContactInputClassifier;
import app.validation.NameInputClassifier;
import devicelist.DeviceListViewModel;
import device.usecase.DisconnectDeviceUseCase;
import device.usecase.GetConnectionParamsUseCase;
import device.usecase.HandleDeviceChangeTransactionsUseCase;
import signup.FormValidators;
import dagger.internal.Factory;
import javax.inject.Provider;

// Creates the dependency selected by index from the given providers
public final class UseCaseFactory implements Factory {
    /**
     * 0 to 15 pick the numbered cases; every other value, negatives included, builds
     * FormValidators.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public UseCaseFactory(Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Each branch casts what the providers return; a provider of the wrong type throws
        // ClassCastException before construction.
        switch (index) {
            case 0:
                // The PushRepository made here is what case 12's second provider must supply to
                // RegisterPushUseCase.
                return new PushRepository((ErrorMapper) firstProvider.get(), (FcmDeviceApi) secondProvider.get());
            case 1:
                return new UserRegisterUseCase((DispatcherProvider) firstProvider.get(), (AuthRepository) secondProvider.get());
            case 2:
                return new CheckUserExistsUseCase((DispatcherProvider) firstProvider.get(), (UserRepository) secondProvider.get());
            case 3:
                return new SaveAccessTokenUseCase((DispatcherProvider) firstProvider.get(), (AuthRepository) secondProvider.get());
            case 4:
                return new SaveRefreshTokenUseCase((DispatcherProvider) firstProvider.get(), (AuthRepository) secondProvider.get());
            case 5:
                // The StateSource slot takes any implementation, such as DeviceSource, which hands
                // over the scanner's device flow; ViewModelFactory's default branch consumes the
                // resulting DeviceListViewModel.
                return new DeviceListViewModel((DispatcherProvider) firstProvider.get(), (StateSource) secondProvider.get());
            case 6: {
                // Reading into locals keeps firstProvider.get() ahead of secondProvider.get() even
                // though the constructor takes the dispatcher before the repository; cases 7 and 8
                // follow the same pattern.
                UtilsRepository utilsRepository = (UtilsRepository) firstProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) secondProvider.get();
                return new SelectCountryUseCase(dispatcherProvider, utilsRepository);
            }
            case 7: {
                ProfileRepository profileRepository = (ProfileRepository) firstProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) secondProvider.get();
                return new DisconnectDeviceUseCase(dispatcherProvider, profileRepository);
            }
            case 8: {
                ProfileRepository profileRepository = (ProfileRepository) firstProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) secondProvider.get();
                // The GetConnectionParamsUseCase built here is the fourth dependency of
                // ViewModelFactory's default branch.
                return new GetConnectionParamsUseCase(dispatcherProvider, profileRepository);
            }
            case 9:
                // The second provider must yield a DeviceChangeStore, which keeps its DeviceEvent
                // list in a state flow updated by compare-and-set.
                return new HandleDeviceChangeTransactionsUseCase((ProfileRepository) firstProvider.get(), (DeviceChangeStore) secondProvider.get());
            case 10:
                return new ChangeDeviceNameUseCase((DispatcherProvider) firstProvider.get(), (ProfileRepository) secondProvider.get());
            case 11:
                return new UpdateDeviceSunriseSunsetTimeUseCase((DispatcherProvider) firstProvider.get(), (ProfileRepository) secondProvider.get());
            case 12:
                return new RegisterPushUseCase((DispatcherProvider) firstProvider.get(), (PushRepository) secondProvider.get());
            case 13:
                return new FetchUserUseCase((DispatcherProvider) firstProvider.get(), (UserRepository) secondProvider.get());
            case 14:
                return new SaveUserAvatarUseCase((DispatcherProvider) firstProvider.get(), (UserRepository) secondProvider.get());
            case 15:
                return new UtilsUseCase((DispatcherProvider) firstProvider.get(), (UtilsRepository) secondProvider.get());
            default:
                // The default builds FormValidators from the two input classifiers;
                // RepositoryFactory case 5 passes a FormValidators to SignUpDetailsViewModel as
                // its second dependency.
                return new FormValidators((ContactInputClassifier) firstProvider.get(), (NameInputClassifier) secondProvider.get());
        }
    }
}
