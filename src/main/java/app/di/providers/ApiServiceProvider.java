/*
 * Dagger provider that hands out the DeviceController from AddDeviceComponent.getBleManager. Each
 * get() asks the component again and returns whatever instance it supplies at that moment.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.di.adddevice.AddDeviceComponent;
import ble.wifi.DeviceController;
import javax.inject.Provider;

public final class ApiServiceProvider implements Provider {
    public final AddDeviceComponent apiModule;

    public ApiServiceProvider(AddDeviceComponent addDeviceComponent) {
        this.apiModule = addDeviceComponent;
    }

    @Override
    public final Object get() {
        DeviceController bleManager = this.apiModule.getBleManager();
        // Throws instead of injecting null when the component returns no controller.
        Preconditions.checkNotNullFromComponent(bleManager);
        return bleManager;
    }
}
