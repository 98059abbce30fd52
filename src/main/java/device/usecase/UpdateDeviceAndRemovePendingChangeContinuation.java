/*
 * Suspension state for HandleDeviceChangeTransactionsUseCase.updateDeviceAndRemovePendingChange:
 * it keeps the use case, the pending change and the resumed result between suspension points. On
 * resumption it re-enters that static method with null for the other arguments, which leaves the
 * fields here as the carried state.
 */
package device.usecase;

import device.DeviceEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renralix.domain.usecase.device.HandleDeviceChangeTransactionsUseCase", f = "HandleDeviceChangeTransactionsUseCase.kt", l = {58}, m = "updateDeviceAndRemovePendingChange")
public final class UpdateDeviceAndRemovePendingChangeContinuation extends ContinuationImpl {
   public final HandleDeviceChangeTransactionsUseCase useCase;
   public HandleDeviceChangeTransactionsUseCase handler;
   public DeviceEvent pendingChange;
   // Value or failure delivered on resumption; it is stored before the method is re-entered.
   public Object result;
   // Resume point inside updateDeviceAndRemovePendingChange.
   public int label;
   public UpdateDeviceAndRemovePendingChangeContinuation(HandleDeviceChangeTransactionsUseCase useCase, Continuation continuation) {
      super((Continuation) continuation);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this continuation as being resumed.
      label |= 0x80000000;
      // The null arguments are deliberate; this continuation carries everything needed to resume.
      return HandleDeviceChangeTransactionsUseCase.updateDeviceAndRemovePendingChange(useCase,
              null, null, null,
              this);
   }
}
