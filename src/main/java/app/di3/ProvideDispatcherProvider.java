package app.di3;

import functions.AppComponent;
import app.di.DependencyProvider;

import app.concurrency.DispatcherProviderImpl;

import app.util.FlowUtilsKt;

public final class ProvideDispatcherProvider implements DependencyProvider {
    public final AppComponent component;

    public ProvideDispatcherProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Asks the component again on every get(); nothing is cached here. Returns the concrete
     * DispatcherProviderImpl after checkNotNull.
     */
    @Override // app.di.DependencyProvider
    public final Object get() {
        DispatcherProviderImpl dispatcherProvider = this.component.dispatcherProvider();
        FlowUtilsKt.checkNotNull(dispatcherProvider);
        return dispatcherProvider;
    }
}
