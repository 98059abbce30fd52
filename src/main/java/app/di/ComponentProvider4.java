package app.di;

import app.repository.UserRepository;

import component.AppComponent;

import dependency.DependencyProvider;

import flow.FlowUtilsKt;

public final class ComponentProvider4 implements DependencyProvider {

    public final AppComponent component;

    /**
     * Creates a provider that delegates to the given app component.
     *
     * @param component the app component.
     */
    public ComponentProvider4(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // The repository is only null-checked and not cached here, so AppComponent alone decides
        // its scoping.
        UserRepository repository = component.userRepository();
        FlowUtilsKt.requireNotNull(repository);
        return repository;
    }
}
