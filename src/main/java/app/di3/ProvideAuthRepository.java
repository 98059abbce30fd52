package app.di3;

import functions.AppComponent;
import app.di.DependencyProvider;

import app.repository.AuthRepository;

import app.util.FlowUtilsKt;

public final class ProvideAuthRepository implements DependencyProvider {
    public final AppComponent component;

    public ProvideAuthRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Asks the component again on every get(); nothing is cached here. The result passes through
     * checkNotNull first.
     */
    @Override // app.di.DependencyProvider
    public final Object get() {
        AuthRepository authRepository = this.component.authRepository();
        FlowUtilsKt.checkNotNull(authRepository);
        return authRepository;
    }
}
