package app.di.providers;

import a8.h2_2;
import app.component.AppComponent;
import app.resources.ContextStringProvider;
import eh.Provider;

public final class NetworkClientProvider implements Provider {
    public final AppComponent component;

    public NetworkClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        ContextStringProvider resourceManager = this.component.getContextStringProvider();
        h2_2.i(resourceManager);
        return resourceManager;
    }
}
