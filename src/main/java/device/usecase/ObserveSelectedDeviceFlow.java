/*
 * Combining step that turns the latest pending change events and the stored device into a
 * DeviceInfo, where the on/off state and the mode each become Pending when a change of that kind
 * is queued and Confirmed otherwise. invoke makes a fresh instance per emission, stores both
 * inputs and runs the body at once. A null device yields null.
 */
package device.usecase;

import kotlin.ResultKt;

import device.Device;
import device.DeviceInfo;
import device.DeviceEvent;
import device.Outcome;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.renralix.domain.usecase.device.ObserveSelectedDeviceUseCase$flow$1", f = "ObserveSelectedDeviceUseCase.kt", l = {}, m = "invokeSuspend")
public final class ObserveSelectedDeviceFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   // Ordered events; only the last event of each change kind is used.
   public List pendingChanges;
   public Device device;

   public ObserveSelectedDeviceFlow(Continuation continuation) {
      super(3, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      List<DeviceEvent> list = (List) obj;
      Device deviceEntity = (Device) obj2;
      ObserveSelectedDeviceFlow flow = new ObserveSelectedDeviceFlow((Continuation) obj3);
      flow.pendingChanges = list;
      flow.device = deviceEntity;
      return flow.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      DeviceInfo device2;
      ResultKt.throwOnFailure(obj);
      List<DeviceEvent> list = pendingChanges;
      Device device = this.device;
      if (device != null) {
         // The list must be non-null once a device exists; with no device it is never checked.
         Intrinsics.checkNotNullParameter(list, "pendingChanges");
         Boolean confirmedOnOff = device.work;
         List<DeviceEvent.OnOffChange> items = new ArrayList<>();
         Iterator<DeviceEvent> it = list.iterator();
         while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof DeviceEvent.OnOffChange)) {
               items.add((DeviceEvent.OnOffChange) next);
            }
         }
         // lastOrNull picks the most recent queued on/off change, so a later event overrides
         // earlier ones.
         DeviceEvent deviceEvent = (DeviceEvent) CollectionsKt.lastOrNull(items);
         Outcome<Boolean> outcome;
         if (deviceEvent != null) {
            // Example: stored work false with queued on/off changes [true] gives Pending(true);
            // with no on/off changes queued it gives Confirmed(false).
            outcome = new Outcome.Pending<>(((DeviceEvent.OnOffChange) deviceEvent).work);
         } else {
            outcome = new Outcome.Confirmed<>(confirmedOnOff);
         }

         Device.Mode confirmedMode = device.mode;
         List<DeviceEvent.ModeChange> items2 = new ArrayList<>();
         Iterator<DeviceEvent> it2 = list.iterator();
         while (it2.hasNext()) {
            Object next2 = it2.next();
            if ((next2 instanceof DeviceEvent.ModeChange)) {
               items2.add((DeviceEvent.ModeChange) next2);
            }
         }
         // Mode follows the same rule independently, so a queued mode change leaves the on/off
         // outcome untouched.
         DeviceEvent deviceEvent2 = (DeviceEvent) CollectionsKt.lastOrNull(items2);
         Outcome<Device.Mode> outcome2;
         if (deviceEvent2 != null) {
            outcome2 = new Outcome.Pending<>(((DeviceEvent.ModeChange) deviceEvent2).mode);
         } else {
            outcome2 = new Outcome.Confirmed<>(confirmedMode);
         }
         // All other fields are copied unchanged from the stored device.
         device2 = new DeviceInfo(device.id, device.name, device.deviceHistory, outcome, device.location,
                 device.power, outcome2, device.sunrise, device.sunset,
                 device.onTime, device.offTime);
      } else {
         device2 = null;
      }
      return device2;
   }
}
