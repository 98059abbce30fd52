/*
 * Use case that holds the ProfileRepository backing the selected device; the constructor rejects a
 * null repository.
 */
package device.usecase;

import app.ble.BaseUseCase;
import app.repository2.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveSelectedDeviceUseCase extends BaseUseCase {
   
   public final ProfileRepository devicesRepository;

   public ObserveSelectedDeviceUseCase(ProfileRepository devicesRepository) {
      Intrinsics.checkNotNullParameter(devicesRepository, "devicesRepository");
      this.devicesRepository = devicesRepository;
   }
}
