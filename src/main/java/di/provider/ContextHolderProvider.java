/*
 * Adapts AppComponent to a javax.inject Provider, so factories such as DeviceStateManagerProvider
 * can obtain the ContextHolder lazily when they build.
 */
package di.provider;

import app.context.ContextHolder;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * Supplies the component's ContextHolder, passed through Preconditions.checkNotNullFromComponent on each get.
 */
public final class ContextHolderProvider implements Provider {
   /**
    * Queried again on every get; nothing is cached.
    */
   public final AppComponent component;
   public ContextHolderProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ContextHolder contextHolder = component.getContextHolder();
      Preconditions.checkNotNullFromComponent(contextHolder);
      return contextHolder;
   }
}
