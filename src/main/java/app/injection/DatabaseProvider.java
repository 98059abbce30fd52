/*
 * Hands out the DispatcherProviderImpl held by an AppComponent. Each get call asks the component
 * again, runs the result through a not-null check, and returns it uncached.
 */
package app.injection;

import checks.FlowUtilsKt;

import app.concurrency.DispatcherProviderImpl;

import provider.DependencyProvider;

import component.AppComponent;

public final class DatabaseProvider implements DependencyProvider<DispatcherProviderImpl> {
    public final AppComponent component;

    @Override
    public DispatcherProviderImpl get() {
        DispatcherProviderImpl d = this.component.dispatcherProvider();
        FlowUtilsKt.checkNotNullFromProvides(d);
        return d;
    }

    public DatabaseProvider(AppComponent component) {
        this.component = component;
    }
}
