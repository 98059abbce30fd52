/*
 * Supplies the UserRepository exposed by an AppComponent through the Provider interface, asking
 * the component again on every get call instead of keeping a result.
 */
package app.di3;

import functions.AppComponent;
import javax.inject.Provider;

import app.repository.UserRepository;

import dagger.internal.Preconditions;

public final class ProvideUserRepository implements Provider {
    public final AppComponent component;

    public ProvideUserRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.di.DependencyProvider
    public final Object get() {
        UserRepository userRepository = this.component.userRepository();
        // Throws a NullPointerException when the component returns null, so get never hands out
        // null.
        Preconditions.checkNotNullFromProvides(userRepository);
        return userRepository;
    }
}
