/*
 * Supplies the PushRepository exposed by an AppComponent through the Provider interface, asking
 * the component again on every get call instead of keeping a result.
 */
package app.di3;

import functions.AppComponent;
import javax.inject.Provider;

import app.repository.PushRepository;

import dagger.internal.Preconditions;

public final class ProvidePushRepository implements Provider {
    public final AppComponent component;

    public ProvidePushRepository(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // app.di.DependencyProvider
    public final Object get() {
        PushRepository pushRepository = this.component.pushRepository();
        // Throws a NullPointerException when the component returns null, so get never hands out
        // null.
        Preconditions.checkNotNullFromProvides(pushRepository);
        return pushRepository;
    }
}
