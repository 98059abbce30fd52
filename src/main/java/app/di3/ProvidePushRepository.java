package app.di3;

import functions.AppComponent;
import app.di.DependencyProvider;

import app.repository.PushRepository;

import app.util.FlowUtilsKt;

public final class ProvidePushRepository implements DependencyProvider {
    public final AppComponent component;

    public ProvidePushRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Asks the component again on every get(); nothing is cached here. The result passes through
     * checkNotNull first.
     */
    @Override // app.di.DependencyProvider
    public final Object get() {
        PushRepository pushRepository = this.component.pushRepository();
        FlowUtilsKt.checkNotNull(pushRepository);
        return pushRepository;
    }
}
