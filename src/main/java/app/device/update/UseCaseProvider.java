/*
 * One class serves two bindings that differ only in index. Each get resolves all three providers
 * afresh and passes them, in the same order, to whichever constructor the index selects.
 */
package app.device.update;

import app.concurrency.DispatcherProvider;
import app.repository.DeviceChangeStore;
import app.repository2.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the home screen's device-change use cases from the same three providers: 0
 * ChangeDeviceModeUseCase, any other index ChangeDeviceOnOffUseCase. Every call builds a new use
 * case.
 */
public final class UseCaseProvider implements Factory {
    public final Provider dispatcherProvider;
    public final Provider devicesRepositoryProvider;
    public final Provider pendingChangesProvider;
    /**
     * Only 0 is special. For example, the home component passes 1 and gets
     * ChangeDeviceOnOffUseCase, and 2 or -1 would give the same.
     */
    public final int index;

    public UseCaseProvider(Provider dispatcherProvider, Provider devicesRepositoryProvider, Provider pendingChangesProvider, int index) {
        this.dispatcherProvider = dispatcherProvider;
        this.devicesRepositoryProvider = devicesRepositoryProvider;
        this.pendingChangesProvider = pendingChangesProvider;
        this.index = index;
    }

    @Override
    public final Object get() {
        // The casts are unchecked, so a provider of the wrong type fails here with
        // ClassCastException and not at construction.
        DispatcherProvider dispatcher = (DispatcherProvider) this.dispatcherProvider.get();
        ProfileRepository devicesRepository = (ProfileRepository) this.devicesRepositoryProvider.get();
        DeviceChangeStore pendingChanges = (DeviceChangeStore) this.pendingChangesProvider.get();
        if (this.index == 0) {
            return new ChangeDeviceModeUseCase(dispatcher, devicesRepository, pendingChanges);
        }
        return new ChangeDeviceOnOffUseCase(dispatcher, devicesRepository, pendingChanges);
    }
}
