/*
 * A single Dagger factory class serves seven different objects: the providerId fixed at
 * construction picks what get() builds, and each call builds a new instance. Ids 0 to 5 pull one
 * dependency from the wrapped Provider and pass it to a constructor. Any other id treats the
 * dependency as an AppModule and returns an HTTP logging interceptor.
 */
package app.error;

import app.storage.SharedPreferencesStore;
import app.ble.BleScanner;
import app.repository.DeviceChangeStore;
import app.repository.DeviceSource;
import app.repository.UtilsRepository;
import app.usecase3.ActiveDeviceUseCase;
import app.di.AppModule;
import app.error2.ErrorMapper;
import app.repository2.ProfileRepository;
import device.usecase.ObserveAllSelectableDevicesUseCase;
import app.support.SupportViewModel;
import app.usecase2.UtilsUseCase;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds one of several objects, chosen by providerId. For ids 0 to 5, dependency must be a
 * Provider, or the cast fails.
 */
public final class DependencyProvider implements Factory {
    /**
     * Never changes after construction, so every get() on one instance builds the same kind of
     * object.
     */
    public final int providerId;
    /**
     * A Provider for ids 0 to 5, an AppModule otherwise; it is cast on each get() rather than at
     * construction, so a mismatched type only fails when get() runs.
     */
    public final Object dependency;

    public DependencyProvider(int i, Object obj) {
        this.providerId = i;
        this.dependency = obj;
    }

    // Creates the instance selected by providerId from the wrapped dependency.
    @Override
    public final Object get() {
        // Example: providerId 2 asks the provider for an ErrorMapper and returns a new
        // DeviceChangeStore built around it; providerId 9 falls to the default branch.
        switch (providerId) {
            case 0:
                SharedPreferencesStore sharedPreferencesStore = (SharedPreferencesStore) ((Provider) this.dependency).get();
                return new AuthInterceptor(sharedPreferencesStore);
            case 1:
                BleScanner bleScanner = (BleScanner) ((Provider) this.dependency).get();
                return new DeviceSource(bleScanner);
            case 2:
                ErrorMapper errorMapper = (ErrorMapper) ((Provider) this.dependency).get();
                return new DeviceChangeStore(errorMapper);
            case 3:
                UtilsRepository utilsRepository = (UtilsRepository) ((Provider) this.dependency).get();
                return new ActiveDeviceUseCase(utilsRepository);
            case 4:
                ProfileRepository profileRepository = (ProfileRepository) ((Provider) this.dependency).get();
                return new ObserveAllSelectableDevicesUseCase(profileRepository);
            case 5:
                UtilsUseCase utilsUseCase = (UtilsUseCase) ((Provider) this.dependency).get();
                return new SupportViewModel(utilsUseCase);
            default:
                ((AppModule) this.dependency).getClass();
                HttpLoggingInterceptor result = new HttpLoggingInterceptor();
                // BODY level logs the headers and full request and response bodies of every call
                // made through the client.
                result.setLevel(HttpLoggingInterceptor.Level.BODY);
                return result;
        }
    }
}
