/*
 * Loads the stored profile list through ProfileRepository in the background, on the scope taken
 * from the dispatcher provider.
 */
package device.usecase;

import app.concurrency.DispatcherProvider;
import app.repository2.ProfileRepository;
import app.usecase.CoroutineUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class LoadDevicesUseCase extends CoroutineUseCase {
   
   public final ProfileRepository devicesRepository;

   public LoadDevicesUseCase(DispatcherProvider dispatcherProvider, ProfileRepository devicesRepository) {
      // getScope runs before the null checks below, so a null dispatcherProvider fails on this
      // call.
      super(dispatcherProvider.getScope());
      Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
      Intrinsics.checkNotNullParameter(devicesRepository, "devicesRepository");
      this.devicesRepository = devicesRepository;
   }

   @Override
   public final Object executeOnBackground(Object params, Continuation continuation) {
      Unit unit = (Unit) params;
      // params must be Unit, as the cast requires; the value or suspension marker from
      // listProfiles is returned as is.
      return devicesRepository.listProfiles(continuation);
   }
}
