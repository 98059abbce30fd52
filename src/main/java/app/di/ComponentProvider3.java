package app.di;

import app.repository.DeviceChangeStore;

import component.AppComponent;

import dependency.DependencyProvider;

import flow.FlowUtilsKt;

public final class ComponentProvider3 implements DependencyProvider {

    public final AppComponent component;

    /**
     * Creates a provider that delegates to the given app component.
     *
     * @param component the app component.
     */
    public ComponentProvider3(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() asks the component again. Whether the same store comes back is decided by
        // AppComponent, not here.
        DeviceChangeStore store = component.deviceChangeStore();
        FlowUtilsKt.requireNotNull(store);
        return store;
    }
}
