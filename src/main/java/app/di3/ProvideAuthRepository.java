/*
 * Supplies the AuthRepository exposed by an AppComponent through the Provider interface, asking
 * the component again on every get call instead of keeping a result.
 */
package app.di3;

import functions.AppComponent;
import javax.inject.Provider;

import app.repository.AuthRepository;

import dagger.internal.Preconditions;

public final class ProvideAuthRepository implements Provider {
    public final AppComponent component;

    public ProvideAuthRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.di.DependencyProvider
    public final Object get() {
        AuthRepository authRepository = this.component.authRepository();
        // Throws a NullPointerException when the component returns null, so get never hands out
        // null.
        Preconditions.checkNotNullFromProvides(authRepository);
        return authRepository;
    }
}
