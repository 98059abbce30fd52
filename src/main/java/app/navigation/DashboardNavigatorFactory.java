/*
 * Dagger factory whose get builds a new DashboardNavigator on each call; InstanceHolder keeps one
 * shared factory, created when that holder is first used.
 */
package app.navigation;

import com.renralix.presentation.screen.dashboard.DashboardNavigator;

import dagger.internal.Factory;

public final class DashboardNavigatorFactory implements Factory {

    public static final class InstanceHolder {

        public static final DashboardNavigatorFactory instance = new DashboardNavigatorFactory();
    }

    @Override
    public final Object get() {
        return new DashboardNavigator();
    }
}
