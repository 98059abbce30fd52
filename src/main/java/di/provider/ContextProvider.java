/*
 * Supplies the app component's Context on each get, failing through
 * Preconditions.checkNotNullFromComponent on null; DeviceStateManagerProvider uses it.
 */
package di.provider;

import android.content.Context;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
   public final AppComponent component;
   public ContextProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      Context context = component.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
   }
}
