/*
 * Supplies the app component's profile repository through a raw javax.inject Provider, so callers
 * receive it as Object and must cast it.
 */
package presentation.changedevicename.di;

import app.repository2.ProfileRepository;
import functions.AppComponent;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RootProvider implements Provider {
    public final AppComponent provider;

    public RootProvider(AppComponent component) {
        this.provider = component;
    }

    @Override
    public final Object get() {
        ProfileRepository profileRepository = provider.getProfileRepository();
        // Dagger's check throws a NullPointerException when the component returns null, so get
        // never hands back null.
        Preconditions.checkNotNullFromComponent(profileRepository);
        return profileRepository;
    }
}
