package presentation.changedevicename.di;

import app.concurrency.DispatcherProvider;
import component.AppComponent;
import inject.DependencyProvider;
import preconditions.FlowUtilsKt;

/**
 * Same pattern as RootProvider but for DispatcherProvider; get() asks the component on every call
 * and keeps no copy.
 */
public final class SecondaryProvider implements DependencyProvider {
    public final AppComponent provider;

    public SecondaryProvider(AppComponent component) {
        this.provider = component;
    }

    @Override
    public final Object get() {
        DispatcherProvider dispatcherProvider = provider.getDispatcherProvider();
        FlowUtilsKt.checkNotNull(dispatcherProvider);
        return dispatcherProvider;
    }
}
