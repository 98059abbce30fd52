/*
 * Builds the root screen's objects from an AppComponent. The constructor turns the dispatcher and
 * user-repository accessors into providers and builds a CheckUserExistsUseCase provider from them.
 * It then makes a RootViewModel provider that also reads the preferences store and the
 * notification manager. inject gives RootActivity a ViewModelFactory and a
 * NavigatorProviderFactory, each mapping one class to its provider. Construction goes through
 * factory().create.
 */
package startup;

import androidx.lifecycle.ViewModel;

import app.concurrency.DispatcherProvider;
import app.navigation.factory.NavigatorProviderFactory;
import app.repository.UseCaseFactory;
import app.repository.UserRepository;
import app.root.RootViewModel;
import app.auth.usecase.CheckUserExistsUseCase;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;
import com.renralix.base.presentation.navigation.BaseNavigator;
import com.renralix.presentation.screen.root.RootActivity;
import com.renralix.presentation.screen.root.navigation.RootNavigator;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * The root screen's component, written as Dagger would generate it: the root view model from the
 * app component's bindings, and the root navigator, both injected into RootActivity.
 */
public final class DaggerRootComponent {
    public final AppComponent appComponent;
    public final Provider<ViewModel> rootViewModelProvider;
    public final Provider<BaseNavigator> rootNavigatorProvider;

    private DaggerRootComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        Provider<DispatcherProvider> dispatcherProvider = appComponent::dispatcherProvider;
        Provider<UserRepository> userRepositoryProvider = appComponent::userRepository;
        // Index 2 picks what this factory returns, and the cast to CheckUserExistsUseCase below
        // depends on that choice.
        UseCaseFactory checkUserExistsProvider = new UseCaseFactory(dispatcherProvider, userRepositoryProvider, 2);
        // Each get builds a new RootViewModel and a new use case, and reads the preferences store
        // and notification manager at that moment.
        this.rootViewModelProvider = () -> new RootViewModel(
                appComponent.sharedPreferencesStoreProvider.get(),
                (CheckUserExistsUseCase) checkUserExistsProvider.get(),
                appComponent.notificationManager());
        // Each get calls RootNavigator's no-argument constructor and returns a new navigator.
        this.rootNavigatorProvider = RootNavigator::new;
    }

    public static Factory factory() {
        return new Factory();
    }

    public void inject(RootActivity activity) {
        activity.viewModelFactory = new ViewModelFactory(ImmutableMap.of(RootViewModel.class, rootViewModelProvider));
        activity.navigatorFactory = new NavigatorProviderFactory(ImmutableMap.of(RootNavigator.class, rootNavigatorProvider));
    }

    public static final class Factory {
        public DaggerRootComponent create(AppComponent appComponent) {
            return new DaggerRootComponent(appComponent);
        }
    }
}
