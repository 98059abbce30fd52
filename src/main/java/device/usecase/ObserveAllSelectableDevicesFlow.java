/*
 * Combining step that pairs the latest device list with the selected id and returns each device
 * wrapped with a flag telling whether it is the selected one. invoke creates a fresh instance per
 * emission, stores both inputs on it and runs the body straight away, since the body never
 * suspends.
 */
package device.usecase;

import kotlin.ResultKt;

import device.Device;
import device.SelectableDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.renralix.domain.usecase.device.ObserveAllSelectableDevicesUseCase$flow$1", f = "ObserveAllSelectableDevicesUseCase.kt", l = {}, m = "invokeSuspend")
public final class ObserveAllSelectableDevicesFlow extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   // A null list is treated as empty, giving an empty result.
   public List devices;
   // Compared with each device id by equality; null matches only a device whose id is also null.
   public UUID selectedAddress;
   public ObserveAllSelectableDevicesFlow(Continuation continuation) {
      super(3, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      List list = (List) obj;
      UUID uuid = (UUID) obj2;
      ObserveAllSelectableDevicesFlow flow = new ObserveAllSelectableDevicesFlow((Continuation) obj3);
      flow.devices = list;
      flow.selectedAddress = uuid;
      return flow.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      Iterable iterable = devices;
      UUID uuid = selectedAddress;
      if (iterable == null) {
         iterable = EmptyList.INSTANCE;
      }
      Iterable list = iterable;
      // collectionSizeOrDefault uses the size when the input is a Collection and 10 otherwise, so
      // the output usually needs no regrowth.
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator it = list.iterator();
      while (it.hasNext()) {
         Device deviceEntity = (Device) it.next();
         // Input order is kept; for example ids [a, b] with selection b give [(a, false), (b,
         // true)].
         arrayList.add(new SelectableDevice(deviceEntity, Intrinsics.areEqual(deviceEntity.id, uuid)));
      }
      return arrayList;
   }
}
