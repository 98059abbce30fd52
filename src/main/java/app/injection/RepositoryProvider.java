/*
 * Hands out the ProfileRepository held by an AppComponent. Each get call asks the component again,
 * runs the result through a not-null check, and returns it uncached.
 */
package app.injection;

import checks.FlowUtilsKt;

import app.repository2.ProfileRepository;

import provider.DependencyProvider;

import component.AppComponent;

public final class RepositoryProvider implements DependencyProvider<ProfileRepository> {
    public final AppComponent component;

    @Override
    public ProfileRepository get() {
        ProfileRepository r = this.component.profileRepository();
        FlowUtilsKt.checkNotNullFromProvides(r);
        return r;
    }

    public RepositoryProvider(AppComponent component) {
        this.component = component;
    }
}
