/*
 * One Dagger factory class serves fifteen different bindings. An index chosen at construction
 * decides which object get() builds, and the two providers supply its constructor arguments. Each
 * get() call reads both providers and returns a new instance, with no caching in this class. The
 * types each provider must yield depend on the index, so a provider wired to the wrong index fails
 * with a ClassCastException on the first get().
 */
package app.usecase2;

import app.addphone.AddPhoneViewModel;

import app.repository.DeviceChangeStore;
import app.repository.PushRepository;
import app.repository.UserRepository;
import app.repository.UtilsRepository;

import app.repository2.ProfileRepository;

import app.concurrency.DispatcherProvider;

import app.auth.usecase.SetupNotificationUseCase;
import app.auth.usecase.UserAuthStateUseCase;
import app.auth.usecase.UserProfileUseCase;

import app.usecase3.ActiveDeviceUseCase;
import app.usecase3.FetchUtilsUseCase;
import app.usecase3.SelectPhoneCodeUseCase;

import device.usecase.GetDeviceUseCase;
import device.usecase.LoadDevicesUseCase;
import device.usecase.ObserveDeviceStateUseCase;

import app.device.update.UpdateDeviceWorkingTimeUseCase;

import app.usecase.user.ChangePhoneNumberUseCase;
import app.usecase.user.GetUserUseCase;
import app.usecase.user.ObserveUserUseCase;
import app.usecase.user.UpdateUserUseCase;

import app.scan.ChooseConnectionTypeViewModel;

import ble.wifi.DeviceController;

import app.resources.StringProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UseCaseFactory implements Factory {
    /**
     * Its expected type varies with index: for example DispatcherProvider for index 0 but
     * UtilsRepository for index 4.
     */
    public final Provider firstDependency;
    public final Provider secondDependency;
    /**
     * Indexes 0 to 13 pick a named case; any other value, negatives included, falls to the default
     * and builds ChooseConnectionTypeViewModel.
     */
    public final int index;

    public UseCaseFactory(Provider firstDependency, Provider secondDependency, int index) {
        this.index = index;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public Object get() {
        // Every branch reads the first provider before the second, so any side effects of their
        // get() calls run in that order.
        switch (this.index) {
            case 0:
                // Index 0 builds UtilsUseCase, defined in this package, from a dispatcher and the
                // utils repository.
                DispatcherProvider dispatcherProvider = ((DispatcherProvider) this.firstDependency.get());
                UtilsRepository utilsRepository = (UtilsRepository) this.secondDependency.get();
                return new UtilsUseCase(dispatcherProvider, utilsRepository);

            case 1:
                // Indexes 1, 2, 10, 11 and 12 all pair a dispatcher from the first provider with
                // the user repository from the second; only the class built differs.
                DispatcherProvider dispatcherProvider2 = (DispatcherProvider) this.firstDependency.get();
                UserRepository userRepository = (UserRepository) this.secondDependency.get();
                return new UserAuthStateUseCase(dispatcherProvider2, userRepository);

            case 2:
                DispatcherProvider dispatcherProvider3 = (DispatcherProvider) this.firstDependency.get();
                UserRepository userRepository2 = (UserRepository) this.secondDependency.get();
                return new UserProfileUseCase(dispatcherProvider3, userRepository2);

            case 3:
                // Index 3 pairs a dispatcher with the push repository.
                DispatcherProvider dispatcherProvider4 = (DispatcherProvider) this.firstDependency.get();
                PushRepository pushRepository = (PushRepository) this.secondDependency.get();
                return new SetupNotificationUseCase(dispatcherProvider4, pushRepository);

            case 4:
                // For indexes 4 and 5 the provider roles are reversed: the first gives the
                // repository and the second the dispatcher, yet both constructors still take the
                // dispatcher first.
                UtilsRepository utilRepo = (UtilsRepository) this.firstDependency.get();
                DispatcherProvider dispatcherProvider5 = (DispatcherProvider) this.secondDependency.get();
                return new FetchUtilsUseCase(dispatcherProvider5, utilRepo);

            case 5:
                UtilsRepository utilsRepo = (UtilsRepository) this.firstDependency.get();
                DispatcherProvider dispatcherProvider6 = (DispatcherProvider) this.secondDependency.get();
                return new SelectPhoneCodeUseCase(dispatcherProvider6, utilsRepo);

            case 6:
                // Indexes 6 and 9 take the dispatcher first and the profile repository second, the
                // reverse of index 7.
                DispatcherProvider dispatcherProvider7 = (DispatcherProvider) this.firstDependency.get();
                ProfileRepository profileRepository = (ProfileRepository) this.secondDependency.get();
                return new LoadDevicesUseCase(dispatcherProvider7, profileRepository);

            case 7:
                // Index 7 takes the profile repository from the first provider and the dispatcher
                // from the second.
                ProfileRepository profileRepository2 = (ProfileRepository) this.firstDependency.get();
                DispatcherProvider dispatcherProvider8 = (DispatcherProvider) this.secondDependency.get();
                return new GetDeviceUseCase(dispatcherProvider8, profileRepository2);

            case 8:
                // Index 8 needs no dispatcher; it combines the profile repository with the device
                // change store.
                ProfileRepository profileRepo = (ProfileRepository) this.firstDependency.get();
                DeviceChangeStore deviceChangeStore = (DeviceChangeStore) this.secondDependency.get();
                return new ObserveDeviceStateUseCase(profileRepo, deviceChangeStore);

            case 9:
                DispatcherProvider dispatcherProvider9 = (DispatcherProvider) this.firstDependency.get();
                ProfileRepository profileRepository3 = (ProfileRepository) this.secondDependency.get();
                return new UpdateDeviceWorkingTimeUseCase(dispatcherProvider9, profileRepository3);

            case 10:
                DispatcherProvider dispatcherProvider10 = (DispatcherProvider) this.firstDependency.get();
                UserRepository userRepo = (UserRepository) this.secondDependency.get();
                return new GetUserUseCase(dispatcherProvider10, userRepo);

            case 11:
                DispatcherProvider dispatcherProvider11 = (DispatcherProvider) this.firstDependency.get();
                UserRepository userRepo3 = (UserRepository) this.secondDependency.get();
                return new ObserveUserUseCase(dispatcherProvider11, userRepo3);

            case 12:
                DispatcherProvider dispatcherProvider12 = (DispatcherProvider) this.firstDependency.get();
                UserRepository userRepo2 = (UserRepository) this.secondDependency.get();
                return new UpdateUserUseCase(dispatcherProvider12, userRepo2);

            case 13:
                // Index 13 builds a view model from two use cases, not a use case from a
                // dispatcher and a repository.
                ActiveDeviceUseCase activeDeviceUseCase = (ActiveDeviceUseCase) this.firstDependency.get();
                ChangePhoneNumberUseCase changePhoneNumberUseCase = (ChangePhoneNumberUseCase) this.secondDependency.get();
                return new AddPhoneViewModel(activeDeviceUseCase, changePhoneNumberUseCase);

            default:
                // The default branch builds a view model from a device controller and a string
                // provider.
                DeviceController deviceCtrl = (DeviceController) this.firstDependency.get();
                StringProvider stringProviderInterface = (StringProvider) this.secondDependency.get();
                return new ChooseConnectionTypeViewModel(deviceCtrl, stringProviderInterface);
        }

    }
}
