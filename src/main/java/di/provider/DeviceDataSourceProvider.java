package di.provider;

import app.repository2.SessionSource;

import checks.FlowUtilsKt;

import component.AppComponent;

import javax.inject.Provider;

/**
 * Despite the name, supplies the component's SessionSource, read anew on each get.
 */
public final class DeviceDataSourceProvider implements Provider {
   public final AppComponent component;
   public DeviceDataSourceProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SessionSource sessionSource = component.getSessionSource();
      FlowUtilsKt.checkNotNull(sessionSource);
      return sessionSource;
   }
}
