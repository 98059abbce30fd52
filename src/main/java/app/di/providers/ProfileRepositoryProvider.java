package app.di.providers;

import a8.h2_2;
import app.component.AppComponent;
import app.repository2.SessionSource;
import eh.Provider;

public final class ProfileRepositoryProvider implements Provider {
    public final AppComponent component;

    public ProfileRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SessionSource sessionManager = this.component.getSessionSource();
        h2_2.i(sessionManager);
        return sessionManager;
    }
}
