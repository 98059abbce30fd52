/*
 * Dagger provider that returns the ProfileRepository exposed by AppComponent. Each get() fetches
 * it again from the component.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import functions.AppComponent;
import app.repository2.ProfileRepository;
import javax.inject.Provider;

public final class SettingsRepositoryProvider implements Provider {
    public final AppComponent component;

    public SettingsRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        ProfileRepository settingsRepository = this.component.getProfileRepository();
        // When the component returns null, this throws, so no consumer is built with a missing
        // repository.
        Preconditions.checkNotNullFromComponent(settingsRepository);
        return settingsRepository;
    }
}
