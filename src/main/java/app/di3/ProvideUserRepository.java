package app.di3;

import functions.AppComponent;
import app.di.DependencyProvider;

import app.repository.UserRepository;

import app.util.FlowUtilsKt;

public final class ProvideUserRepository implements DependencyProvider {
    public final AppComponent component;

    public ProvideUserRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Asks the component again on every get(); nothing is cached here. The result passes through
     * checkNotNull first.
     */
    @Override // app.di.DependencyProvider
    public final Object get() {
        UserRepository userRepository = this.component.userRepository();
        FlowUtilsKt.checkNotNull(userRepository);
        return userRepository;
    }
}
