package device.usecase;

import app.ble.BaseUseCase;
import app.repository.DeviceChangeStore;
import app.repository2.ProfileRepository;

import device.DeviceInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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

   /**
    * The selected device with its pending changes merged in. It emits again whenever the selection,
    * the device list or the pending changes change, and null while no device is selected.
    */
   public final Flow<DeviceInfo> invoke() {
      return FlowKt.combine(pendingChangesRepository.changesState, devicesRepository.getDatabase(), new ObserveSelectedDeviceFlow(null));
   }
}
