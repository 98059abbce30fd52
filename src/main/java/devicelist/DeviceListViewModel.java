/*
 * Subclasses BaseUseCase and holds a DispatcherProvider and a StateSource. The constructor rejects
 * null for both and stores the repository argument in the field bleScanner.
 */
package devicelist;

import app.ble.BaseUseCase;

import app.concurrency.DispatcherProvider;

import app.repository2.StateSource;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListViewModel extends BaseUseCase {
    public final DispatcherProvider dispatcherProvider;
    public final StateSource bleScanner;

    public DeviceListViewModel(
            DispatcherProvider dispatcherProvider,
            StateSource bleDevicesRepository
    ) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(bleDevicesRepository, "bleDevicesRepository");
        this.dispatcherProvider = dispatcherProvider;
        this.bleScanner = bleDevicesRepository;
    }
}
