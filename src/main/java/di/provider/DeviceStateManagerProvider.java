/*
 * Builds a PermissionCheckerImpl from the application context and two status checkers, one for
 * location and one for Bluetooth, both reading the same ContextHolder. Each get asks the context
 * providers again and returns a new checker.
 */
package di.provider;

import android.content.Context;

import app.context.ContextHolder;
import app.di3.BleScreenModule;
import app.permission.PermissionCheckerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStateManagerProvider implements Factory {
   public final BleScreenModule module;
   public final Provider<Context> contextProvider;
   public final Provider<ContextHolder> contextHolderProvider;
   public DeviceStateManagerProvider(BleScreenModule module, ContextProvider contextProvider, ContextHolderProvider contextHolderProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.contextHolderProvider = contextHolderProvider;
   }
   @Override
   public final Object get() {
      BleScreenModule module = this.module;
      Context applicationContext = contextProvider.get();
      ContextHolder contextHolder = contextHolderProvider.get();
      // getClass throws NullPointerException when module is null, so a missing module fails here.
      module.getClass();
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      Intrinsics.checkNotNullParameter(contextHolder, "contextHolder");
      // Both checkers share one ContextHolder, so they see whatever context it holds when queried,
      // not the one present at construction.
      return new PermissionCheckerImpl(applicationContext, new LocationEnabledChecker(contextHolder),
              new BluetoothEnabledChecker(contextHolder));
   }
}
