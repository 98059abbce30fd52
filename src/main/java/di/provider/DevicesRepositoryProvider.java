package di.provider;

import app.repository2.ProfileRepository;

import checks.FlowUtilsKt;

import component.AppComponent;

import javax.inject.Provider;

/**
 * Supplies the component's ProfileRepository, passed through FlowUtilsKt.checkNotNull on every
 * get.
 */
public final class DevicesRepositoryProvider implements Provider {
   public final AppComponent component;
   public DevicesRepositoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ProfileRepository profileRepository = component.getProfileRepository();
      FlowUtilsKt.checkNotNull(profileRepository);
      return profileRepository;
   }
}
