/*
 * Supplies the app component's dispatcher provider through a raw javax.inject Provider, so callers
 * receive it as Object and must cast it.
 */
package presentation.changedevicename.di;

import app.concurrency.DispatcherProvider;
import functions.AppComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SecondaryProvider implements Provider {
    public final AppComponent provider;

    public SecondaryProvider(AppComponent component) {
        this.provider = component;
    }

    @Override
    public final Object get() {
        // The component is asked again on every call, and this class keeps no copy, so any caching
        // is up to the component.
        DispatcherProvider dispatcherProvider = provider.getDispatcherProvider();
        Preconditions.checkNotNullFromComponent(dispatcherProvider);
        return dispatcherProvider;
    }
}
