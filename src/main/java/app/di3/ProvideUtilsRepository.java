package app.di3;

import functions.AppComponent;
import app.di.DependencyProvider;

import app.repository.UtilsRepository;

import app.util.FlowUtilsKt;

public final class ProvideUtilsRepository implements DependencyProvider {
    public final AppComponent component;

    public ProvideUtilsRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Asks the component again on every get(); nothing is cached here. The result passes through
     * checkNotNull before return.
     */
    @Override // app.di.DependencyProvider
    public final Object get() {
        UtilsRepository utilsRepository = this.component.utilsRepository();
        FlowUtilsKt.checkNotNull(utilsRepository);
        return utilsRepository;
    }
}
