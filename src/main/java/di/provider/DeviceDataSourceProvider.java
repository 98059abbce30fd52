/*
 * Supplies the app component's SessionSource on each get, with
 * Preconditions.checkNotNullFromComponent rejecting a null result; every call asks the component
 * again.
 */
package di.provider;

import app.repository2.SessionSource;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

public final class DeviceDataSourceProvider implements Provider {
   public final AppComponent component;
   public DeviceDataSourceProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SessionSource sessionSource = component.getSessionSource();
      Preconditions.checkNotNullFromComponent(sessionSource);
      return sessionSource;
   }
}
