/*
 * Dagger factory that builds one of four objects from four providers, chosen by index:
 * DevicesRepositoryImpl, SignInWithGoogleUseCase, AllDevicesViewModel or ConfirmOtpViewModel. Each
 * get call queries all four providers in slot order and constructs a new instance. Slot types
 * change with the branch, so the providers must match the index.
 */
package app.repository;

import app.auth.usecase.SaveAccessTokenUseCase;
import app.auth.usecase.SetupNotificationUseCase;
import app.auth.usecase.SignInWithGoogleUseCase;
import app.auth.usecase.VerifyOtpCodeUseCase;
import app.concurrency.DispatcherProvider;
import app.error.ApiErrorParser;
import app.network.api.DeviceApi;
import app.storage.SharedPreferencesStore;
import app.usecase4.RegisterPushUseCase;
import device.PhoneNumber;
import device.usecase.LoadDevicesUseCase;
import device.usecase.ObserveSelectedDeviceUseCase;
import device.usecase.SelectDeviceUseCase;
import presentation.alldevices.AllDevicesViewModel;
import presentation.otp.verify.ConfirmOtpViewModel;
import socket2.SocketHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

// Creates the dependency selected by index from the given providers
public final class ServiceFactory implements Factory {
    /**
     * 0 to 2 select the numbered cases; any other value builds ConfirmOtpViewModel.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new DevicesRepositoryImpl((DeviceApi) firstProvider.get(),
                        (ApiErrorParser) secondProvider.get(),
                        (SocketHolder) thirdProvider.get(),
                        (SharedPreferencesStore) fourthProvider.get());
            case 1:
                // Takes the same four dependency types in the same order as RepositoryFactory's
                // cases 1 and 2, so providers arranged for those fit here as well.
                return new SignInWithGoogleUseCase((DispatcherProvider) firstProvider.get(),
                        (AuthRepository) secondProvider.get(),
                        (UserRepository) thirdProvider.get(),
                        (SetupNotificationUseCase) fourthProvider.get());
            case 2:
                // The UtilsRepository in the first slot is the object that ViewModelFactory builds
                // at index 0.
                return new AllDevicesViewModel((UtilsRepository) firstProvider.get(),
                        (LoadDevicesUseCase) secondProvider.get(),
                        (SelectDeviceUseCase) thirdProvider.get(),
                        (ObserveSelectedDeviceUseCase) fourthProvider.get());
            default:
                // The third provider must yield a VerifyOtpCodeUseCase, which RepositoryFactory
                // builds at index 2; a wrong type fails with ClassCastException at the cast.
                return new ConfirmOtpViewModel((PhoneNumber) firstProvider.get(),
                        (SaveAccessTokenUseCase) secondProvider.get(),
                        (VerifyOtpCodeUseCase) thirdProvider.get(),
                        (RegisterPushUseCase) fourthProvider.get());
        }
    }
}
