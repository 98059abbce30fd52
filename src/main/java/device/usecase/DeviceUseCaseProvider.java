/*
 * Builds one of two use cases on each get, choosing by the index fixed at construction, from three
 * injected providers whose expected types depend on that index. With index 0 the second and third
 * providers must yield a ProfileRepository and a DeviceChangeStore; with any other index they must
 * yield a UtilsRepository and a UserRepository.
 */
package device.usecase;

import app.concurrency.DispatcherProvider;
import app.repository.DeviceChangeStore;
import app.repository.UserRepository;
import app.repository.UtilsRepository;
import app.repository2.ProfileRepository;
import app.usecase.user.ChangePhoneNumberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUseCaseProvider implements Factory {
   public final Provider dispatcherProvider;
   public final Provider repositoryProvider;
   public final Provider dataSourceProvider;
   /**
    * Chooses the branch in get: 0, or any other value for the default.
    */
   public final int index;

   public DeviceUseCaseProvider(Provider dispatcherProvider, Provider repositoryProvider,
                                Provider dataSourceProvider, int index) {
      this.index = index;
      this.dispatcherProvider = dispatcherProvider;
      this.repositoryProvider = repositoryProvider;
      this.dataSourceProvider = dataSourceProvider;
   }

   @Override
   public final Object get() {
      // A provider whose object has the wrong type for the chosen branch fails with
      // ClassCastException at these casts.
      switch (index) {
         case 0:
            DispatcherProvider dispatcherProvider = (DispatcherProvider) this.dispatcherProvider.get();
            ProfileRepository profileRepository = (ProfileRepository) this.repositoryProvider.get();
            DeviceChangeStore deviceChangeStore = (DeviceChangeStore) this.dataSourceProvider.get();
            return new HandleDeviceChangeTransactionsUseCase(profileRepository, deviceChangeStore);
         default:
            DispatcherProvider dispatcherProvider2 = (DispatcherProvider) this.dispatcherProvider.get();
            UtilsRepository utilsRepository = (UtilsRepository) this.repositoryProvider.get();
            UserRepository userRepository = (UserRepository) this.dataSourceProvider.get();
            // Each get fetches fresh values from the providers and returns a new instance; nothing
            // is cached here.
            return new ChangePhoneNumberUseCase(dispatcherProvider2, utilsRepository, userRepository);
      }
   }
}
