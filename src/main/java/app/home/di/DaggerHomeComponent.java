/*
 * Wires the home screen once per component. The constructor turns four app-component accessors
 * into providers, feeds them to eight use case factories inside HomeViewModelFactory, and wraps
 * that factory in a ViewModel provider. inject then gives HomeFragment a ViewModelFactory whose
 * map holds a single key, HomeViewModel, so create must come before inject.
 */
package app.home.di;

import androidx.lifecycle.ViewModel;

import app.concurrency.DispatcherProvider;
import app.device.update.UseCaseProvider;
import app.di.BleCallbackAdapter;
import app.di.ViewModelProviderBinding;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import app.repository.DeviceChangeStore;
import app.repository.UseCaseFactory;
import app.repository.UserRepository;
import app.repository2.ProfileRepository;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * The home screen's component, written as Dagger would generate it: the home view model from the
 * app component's repositories, injected into HomeFragment. The fragment's navigator is looked up
 * in the hosts above it, so the component gives none.
 */
public final class DaggerHomeComponent {
    public final AppComponent appComponent;
    public final Provider<ViewModel> homeViewModelProvider;

    private DaggerHomeComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // These are method references, so each get calls the app component again, and whether the
        // same repository instance comes back is up to the app component.
        Provider<DispatcherProvider> dispatcherProvider = appComponent::dispatcherProvider;
        Provider<UserRepository> userRepositoryProvider = appComponent::userRepository;
        Provider<ProfileRepository> profileRepositoryProvider = appComponent::profileRepository;
        Provider<DeviceChangeStore> deviceChangeStoreProvider = appComponent::deviceChangeStore;
        // The arguments are positional. Each factory's trailing index selects the use case named
        // in the comment above it, so reordering or renumbering one changes what
        // HomeViewModelFactory receives in that slot. The two factory classes also differ in the
        // order of their provider arguments.
        HomeViewModelFactory homeViewModelFactory = new HomeViewModelFactory(
                // FetchUserUseCase
                new UseCaseFactory(dispatcherProvider, userRepositoryProvider, 13),
                // ObserveUserUseCase
                new app.usecase2.UseCaseFactory(dispatcherProvider, userRepositoryProvider, 11),
                // LoadDevicesUseCase
                new app.usecase2.UseCaseFactory(dispatcherProvider, profileRepositoryProvider, 6),
                // DisconnectDeviceUseCase: the repository comes first here
                new UseCaseFactory(profileRepositoryProvider, dispatcherProvider, 7),
                // ObserveDeviceStateUseCase
                new app.usecase2.UseCaseFactory(profileRepositoryProvider, deviceChangeStoreProvider, 8),
                // ChangeDeviceModeUseCase, ChangeDeviceOnOffUseCase
                new UseCaseProvider(dispatcherProvider, profileRepositoryProvider, deviceChangeStoreProvider, 0),
                new UseCaseProvider(dispatcherProvider, profileRepositoryProvider, deviceChangeStoreProvider, 1),
                // HandleDeviceChangeTransactionsUseCase
                new UseCaseFactory(profileRepositoryProvider, deviceChangeStoreProvider, 9));
        // This provider is built once per component, so every inject shares it; whether it returns
        // the same view model each time depends on ViewModelProviderBinding.
        this.homeViewModelProvider = new ViewModelProviderBinding(new BleCallbackAdapter(), homeViewModelFactory);
    }

    public static Factory factory() {
        return new Factory();
    }

    public void inject(HomeFragment fragment) {
        // The fragment's vmFactory is replaced on every inject, each time with a new
        // ViewModelFactory around the same provider.
        fragment.vmFactory = new ViewModelFactory(ImmutableMap.of(HomeViewModel.class, homeViewModelProvider));
    }

    public static final class Factory {
        /**
         * Each create builds a separate component with its own provider chain, so no view model
         * provider is shared between two components.
         */
        public DaggerHomeComponent create(AppComponent appComponent) {
            return new DaggerHomeComponent(appComponent);
        }
    }
}
