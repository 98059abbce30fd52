/*
 * Supplies the add-device component's DeviceController on each get, with
 * Preconditions.checkNotNullFromComponent rejecting a null result; no instance is kept here.
 */
package di.provider;

import app.di.adddevice.AddDeviceComponent;

import ble.wifi.DeviceController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScannerProvider implements Provider {
   public final AddDeviceComponent component;
   public ScannerProvider(AddDeviceComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      DeviceController bleManager = component.getBleManager();
      Preconditions.checkNotNullFromComponent(bleManager);
      return bleManager;
   }
}
