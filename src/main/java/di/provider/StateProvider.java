/*
 * Supplies the app component's ContextStringProvider on each get, failing through
 * Preconditions.checkNotNullFromComponent when the component returns null.
 */
package di.provider;

import app.resources.ContextStringProvider;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

public final class StateProvider implements Provider {
   public final AppComponent component;

   public StateProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ContextStringProvider contextStringProvider = component.getStringProvider();
      Preconditions.checkNotNullFromComponent(contextStringProvider);
      return contextStringProvider;
   }
}
