/*
 * Supplies the component's dispatcher provider through the Provider interface, narrowed to
 * DispatcherProviderImpl and fetched anew on every get call.
 */
package app.di3;

import functions.AppComponent;
import javax.inject.Provider;

import app.concurrency.DispatcherProviderImpl;

import dagger.internal.Preconditions;

public final class ProvideDispatcherProvider implements Provider {
    public final AppComponent component;

    public ProvideDispatcherProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.di.DependencyProvider
    public final Object get() {
        // The cast throws ClassCastException if the component returns any other implementation; a
        // null result passes the cast and is then rejected by the check below.
        DispatcherProviderImpl dispatcherProvider = (DispatcherProviderImpl) this.component.dispatcherProvider();
        Preconditions.checkNotNullFromProvides(dispatcherProvider);
        return dispatcherProvider;
    }
}
