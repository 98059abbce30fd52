/*
 * Supplies the app component's DispatcherProviderImpl on each get, failing through
 * Preconditions.checkNotNullFromComponent if the component returns null.
 */
package di.provider;

import app.concurrency.DispatcherProviderImpl;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

public final class ComponentDispatcherProvider implements Provider {
   public final AppComponent component;

   public ComponentDispatcherProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      DispatcherProviderImpl dispatcherProvider = component.dispatcherProvider();
      Preconditions.checkNotNullFromComponent(dispatcherProvider);
      return dispatcherProvider;
   }
}
