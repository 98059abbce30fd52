package app.di;

import app.concurrency.DispatcherProviderImpl;

import component.AppComponent;

import dependency.DependencyProvider;

import flow.FlowUtilsKt;

public final class ComponentProvider2 implements DependencyProvider {

    public final AppComponent component;

    /**
     * Creates a provider that delegates to the given app component.
     *
     * @param component the app component.
     */
    public ComponentProvider2(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The dispatcher provider is fetched from the component on every get(), and requireNotNull
        // checks it before it is returned.
        DispatcherProviderImpl dispatcherProvider = component.dispatcherProvider();
        FlowUtilsKt.requireNotNull(dispatcherProvider);
        return dispatcherProvider;
    }
}
