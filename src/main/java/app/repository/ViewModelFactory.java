/*
 * Dagger factory that builds one of three objects from six providers, chosen by index:
 * UtilsRepository, ConnectViewModel or BLESearchingViewModel. Each get call reads all six
 * providers in slot order and constructs a new instance. Both view model branches take a
 * DeviceController in the third slot, but SessionSource and StringProvider sit in different
 * positions, so the provider list must suit the branch the index selects.
 */
package app.repository;

import adddevice.bluetooth.connect.ConnectViewModel;
import adddevice.bluetooth.connect.NetworkConfig;
import app.adddevice2.BLESearchingViewModel;
import app.error.ApiErrorParser;
import app.network.api.SupportApi;
import app.network.api.UtilsApi;
import app.permission.PermissionChecker;
import app.repository2.SessionSource;
import app.resources.StringProvider;
import app.storage.SharedPreferencesStore;
import ble.wifi.DeviceController;
import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;
import devicelist.DeviceListViewModel;
import device.usecase.GetConnectionParamsUseCase;
import device.usecase.ObserveAllSelectableDevicesUseCase;
import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

// Creates the dependency selected by index from the given providers
public final class ViewModelFactory implements Factory {
    /**
     * 0 builds UtilsRepository, 1 builds ConnectViewModel, and any other value builds
     * BLESearchingViewModel.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    public ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int index) {
        this.index = index;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // The UtilsRepository built here feeds ServiceFactory's AllDevicesViewModel and
                // UseCaseFactory's cases 6 and 15.
                return new UtilsRepository((Context) firstProvider.get(),
                        (SupportApi) secondProvider.get(),
                        (UtilsApi) thirdProvider.get(),
                        (ClipboardManager) fourthProvider.get(),
                        (ApiErrorParser) fifthProvider.get(),
                        (SharedPreferencesStore) sixthProvider.get());
            case 1:
                // The SessionSource slot can be filled by ValueHolder, which stores the
                // BleConnectionParams passed to createSession.
                return new ConnectViewModel((StringProvider) firstProvider.get(),
                        (NetworkConfig) secondProvider.get(),
                        (DeviceController) thirdProvider.get(),
                        (SessionSource) fourthProvider.get(),
                        (AddDeviceNavigator) fifthProvider.get(),
                        (ObserveAllSelectableDevicesUseCase) sixthProvider.get());
            default:
                // The second and fourth slots take objects from UseCaseFactory: the
                // DeviceListViewModel of case 5 and the GetConnectionParamsUseCase of case 8.
                return new BLESearchingViewModel((PermissionChecker) firstProvider.get(),
                        (DeviceListViewModel) secondProvider.get(),
                        (DeviceController) thirdProvider.get(),
                        (GetConnectionParamsUseCase) fourthProvider.get(),
                        (SessionSource) fifthProvider.get(),
                        (StringProvider) sixthProvider.get());
        }
    }
}
