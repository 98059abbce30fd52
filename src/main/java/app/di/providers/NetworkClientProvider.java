/*
 * Dagger provider that returns the ContextStringProvider exposed by AppComponent. Each get() asks
 * the component afresh rather than caching the result.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import functions.AppComponent;
import app.resources.ContextStringProvider;
import javax.inject.Provider;

public final class NetworkClientProvider implements Provider {
    public final AppComponent component;

    public NetworkClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        ContextStringProvider resourceManager = this.component.getContextStringProvider();
        // A null from the component throws here, so dependents never receive a null string
        // provider.
        Preconditions.checkNotNullFromComponent(resourceManager);
        return resourceManager;
    }
}
