/*
 * Hands out the DeviceChangeStore held by an AppComponent. Each get call asks the component again,
 * runs the result through a not-null check, and returns it uncached.
 */
package app.injection;

import checks.FlowUtilsKt;

import app.repository.DeviceChangeStore;

import provider.DependencyProvider;

import component.AppComponent;

public final class PreferencesProvider implements DependencyProvider<DeviceChangeStore> {

    public final AppComponent component;

    public PreferencesProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public DeviceChangeStore get() {
        DeviceChangeStore g = this.component.deviceChangeStore();
        FlowUtilsKt.checkNotNullFromProvides(g);
        return g;
    }
}
