/*
 * Builds the all-devices screen's objects from an AppComponent and injects them into
 * AllDevicesFragment. The constructor wraps each AppComponent accessor it needs as a Provider and
 * builds use-case providers from them. It passes all of these into a ServiceFactory, which becomes
 * the one view-model provider. inject then places that provider in a ViewModelFactory. The
 * constructor is private, so callers must go through factory().create(appComponent).
 */
package presentation.alldevices;

import androidx.lifecycle.ViewModel;

import app.concurrency.DispatcherProvider;
import app.repository.DeviceChangeStore;
import app.repository.ServiceFactory;
import app.repository.UtilsRepository;
import app.repository2.ProfileRepository;
import app.usecase2.UseCaseFactory;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;

import device.usecase.ObserveSelectedDeviceUseCase;
import device.usecase.SelectDeviceUseCase;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * The all-devices screen's component, written as Dagger would generate it: the view model from the
 * app component's repositories, injected into AllDevicesFragment.
 */
public final class DaggerAllDevicesComponent {
    public final AppComponent appComponent;
    public final Provider<ViewModel> allDevicesViewModelProvider;

    private DaggerAllDevicesComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Each method reference calls the AppComponent only when get() runs, and calls it again on
        // every get. Nothing is fetched while the component is being built.
        Provider<DispatcherProvider> dispatcherProvider = appComponent::dispatcherProvider;
        Provider<UtilsRepository> utilsRepositoryProvider = appComponent::utilsRepository;
        Provider<ProfileRepository> profileRepositoryProvider = appComponent::profileRepository;
        Provider<DeviceChangeStore> deviceChangeStoreProvider = appComponent::deviceChangeStore;
        // Each get builds a new SelectDeviceUseCase and fetches all three of its dependencies
        // again. The observe use case below works the same way with its one repository.
        Provider<SelectDeviceUseCase> selectDeviceProvider = () -> new SelectDeviceUseCase(
                dispatcherProvider.get(), profileRepositoryProvider.get(), deviceChangeStoreProvider.get());
        Provider<ObserveSelectedDeviceUseCase> observeSelectedDeviceProvider =
                () -> new ObserveSelectedDeviceUseCase(profileRepositoryProvider.get());
        // ServiceFactory 2: AllDevicesViewModel; UseCaseFactory 6: LoadDevicesUseCase.
        this.allDevicesViewModelProvider = new ServiceFactory(
                utilsRepositoryProvider,
                new UseCaseFactory(dispatcherProvider, profileRepositoryProvider, 6),
                selectDeviceProvider,
                observeSelectedDeviceProvider,
                2);
    }

    public static Factory factory() {
        return new Factory();
    }

    public void inject(AllDevicesFragment fragment) {
        // Each call builds a new ViewModelFactory whose map has one entry:
        // AllDevicesViewModel.class mapped to the provider that this component shares.
        fragment.vmFactory = new ViewModelFactory(ImmutableMap.of(AllDevicesViewModel.class, allDevicesViewModelProvider));
    }

    public static final class Factory {
        public DaggerAllDevicesComponent create(AppComponent appComponent) {
            return new DaggerAllDevicesComponent(appComponent);
        }
    }
}
