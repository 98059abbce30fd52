package di.provider;

import app.context.ContextHolder;

import checks.FlowUtilsKt;

import component.AppComponent;

import javax.inject.Provider;

/**
 * Supplies the component's ContextHolder, passed through FlowUtilsKt.checkNotNull on each get.
 */
public final class ContextHolderProvider implements Provider {
   public final AppComponent component;
   public ContextHolderProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ContextHolder contextHolder = component.getContextHolder();
      FlowUtilsKt.checkNotNull(contextHolder);
      return contextHolder;
   }
}
