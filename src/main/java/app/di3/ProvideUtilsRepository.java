/*
 * Supplies the UtilsRepository exposed by an AppComponent through the Provider interface, asking
 * the component again on every get call instead of keeping a result.
 */
package app.di3;

import functions.AppComponent;
import javax.inject.Provider;

import app.repository.UtilsRepository;

import dagger.internal.Preconditions;

public final class ProvideUtilsRepository implements Provider {
    public final AppComponent component;

    public ProvideUtilsRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.di.DependencyProvider
    public final Object get() {
        UtilsRepository utilsRepository = this.component.utilsRepository();
        // Throws a NullPointerException when the component returns null, so get never hands out
        // null.
        Preconditions.checkNotNullFromProvides(utilsRepository);
        return utilsRepository;
    }
}
