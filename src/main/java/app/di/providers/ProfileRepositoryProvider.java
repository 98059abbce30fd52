/*
 * Dagger provider returning the SessionSource that AppComponent exposes. It holds only the
 * component and queries it on every get().
 */
package app.di.providers;

import dagger.internal.Preconditions;
import functions.AppComponent;
import app.repository2.SessionSource;
import javax.inject.Provider;

public final class ProfileRepositoryProvider implements Provider {
    public final AppComponent component;

    public ProfileRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SessionSource sessionManager = this.component.getSessionSource();
        // Stops with an exception when the component yields null instead of passing null on.
        Preconditions.checkNotNullFromComponent(sessionManager);
        return sessionManager;
    }
}
