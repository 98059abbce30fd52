package app.di.providers;

import a8.h2_2;
import app.di.adddevice.AddDeviceComponent;
import ble.wifi.DeviceController;
import eh.Provider;

public final class ApiServiceProvider implements Provider {
    public final AddDeviceComponent apiModule;

    public ApiServiceProvider(AddDeviceComponent addDeviceComponent) {
        this.apiModule = addDeviceComponent;
    }

    @Override
    public final Object get() {
        DeviceController bleManager = this.apiModule.getBleManager();
        h2_2.i(bleManager);
        return bleManager;
    }
}
