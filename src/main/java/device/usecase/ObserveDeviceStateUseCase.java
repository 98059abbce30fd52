package device.usecase;

import app.ble.BaseUseCase;
import app.repository.DeviceChangeStore;
import app.repository2.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Needs both the device list and the pending-change store. Neither may be null.
 */
public final class ObserveDeviceStateUseCase extends BaseUseCase {
   public final ProfileRepository devicesRepository;
   public final DeviceChangeStore pendingChangesRepository;

   public ObserveDeviceStateUseCase(ProfileRepository devicesRepository, DeviceChangeStore pendingChangesRepository) {
      Intrinsics.checkNotNullParameter(devicesRepository, "devicesRepository");
      Intrinsics.checkNotNullParameter(pendingChangesRepository, "pendingChangesRepository");
      this.devicesRepository = devicesRepository;
      this.pendingChangesRepository = pendingChangesRepository;
   }
}
