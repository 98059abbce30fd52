package app.di;

import app.repository2.ProfileRepository;

import component.AppComponent;

import dependency.DependencyProvider;

import flow.FlowUtilsKt;

public final class ComponentProvider implements DependencyProvider {

    public final AppComponent component;

    /**
     * Creates a provider that delegates to the given app component.
     *
     * @param component the app component.
     */
    public ComponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The repository is fetched from the component on each get(), and requireNotNull checks it
        // before it is handed to the injecting class.
        ProfileRepository repository = component.profileRepository();
        FlowUtilsKt.requireNotNull(repository);
        return repository;
    }
}
