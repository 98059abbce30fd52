/*
 * Dagger factory returning a fresh DefaultNavigator on every get, shared through the
 * InstanceHolder singleton.
 */
package app.navigation;

import dagger.internal.Factory;

public final class DefaultNavigatorFactory implements Factory {

    public static final class InstanceHolder {

        public static final DefaultNavigatorFactory instance = new DefaultNavigatorFactory();
    }

    @Override
    public final Object get() {
        return new DefaultNavigator();
    }
}
