/*
 * Supplies the app component's StateSource on each get, with
 * Preconditions.checkNotNullFromComponent rejecting a null result before it is handed out.
 */
package di.provider;

import app.repository2.StateSource;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

public final class DeviceRepositoryProvider implements Provider {
   public final AppComponent component;
   public DeviceRepositoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      StateSource stateSource = component.getStateSource();
      Preconditions.checkNotNullFromComponent(stateSource);
      return stateSource;
   }
}
