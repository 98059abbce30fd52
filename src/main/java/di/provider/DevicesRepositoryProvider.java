/*
 * Adapts AppComponent to a javax.inject Provider of ProfileRepository, so repository users can
 * take the instance lazily instead of holding the component.
 */
package di.provider;

import app.repository2.ProfileRepository;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * Supplies the component's ProfileRepository, passed through Preconditions.checkNotNullFromComponent on every
 * get.
 */
public final class DevicesRepositoryProvider implements Provider {
   /**
    * Queried afresh on each get; nothing is cached.
    */
   public final AppComponent component;
   public DevicesRepositoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ProfileRepository profileRepository = component.getProfileRepository();
      Preconditions.checkNotNullFromComponent(profileRepository);
      return profileRepository;
   }
}
