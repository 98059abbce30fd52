package presentation.changedevicename.di;

import app.repository2.ProfileRepository;
import component.AppComponent;
import inject.DependencyProvider;
import preconditions.FlowUtilsKt;

/**
 * Hands out the component's ProfileRepository, asking the component again on every get() call
 * instead of keeping its own copy.
 */
public final class RootProvider implements DependencyProvider {
    public final AppComponent provider;

    public RootProvider(AppComponent component) {
        this.provider = component;
    }

    @Override
    public final Object get() {
        ProfileRepository profileRepository = provider.getProfileRepository();
        FlowUtilsKt.checkNotNull(profileRepository);
        return profileRepository;
    }
}
