package app.di.providers;

import a8.h2_2;
import app.component.AppComponent;
import app.repository2.ProfileRepository;
import eh.Provider;

public final class SettingsRepositoryProvider implements Provider {
    public final AppComponent component;

    public SettingsRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        ProfileRepository settingsRepository = this.component.getProfileRepository();
        h2_2.i(settingsRepository);
        return settingsRepository;
    }
}
