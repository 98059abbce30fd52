/*
 * Hands out the UtilsRepository held by an AppComponent. Each get call asks the component again,
 * runs the result through a not-null check, and returns it uncached.
 */
package app.injection;

import checks.FlowUtilsKt;

import app.repository.UtilsRepository;

import provider.DependencyProvider;

import component.AppComponent;

public final class ClientProvider implements DependencyProvider<UtilsRepository> {
    public final AppComponent component;

    @Override
    public UtilsRepository get() {
        UtilsRepository h = this.component.utilsRepository();
        FlowUtilsKt.checkNotNullFromProvides(h);
        return h;
    }

    public ClientProvider(AppComponent component) {
        this.component = component;
    }
}
