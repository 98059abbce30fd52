/*
 * Bridges AppComponent's notificationManager into a Provider that another Dagger graph can inject.
 */
package app.profile.di;

import app.notify.NotificationManager2;

import dagger.internal.Preconditions;

import functions.AppComponent;

import javax.inject.Provider;

/**
 * Supplies the component's NotificationManager2, asked anew on every get.
 */
public final class StorageProvider implements Provider<NotificationManager2> {
    public final AppComponent component;

    public StorageProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final NotificationManager2 get() {
        // Throws at once if the component returns null, instead of handing null to the injected
        // class.
        return Preconditions.checkNotNullFromComponent(this.component.notificationManager());
    }
}
