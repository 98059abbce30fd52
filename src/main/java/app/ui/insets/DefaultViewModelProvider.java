/*
 * Dagger factory returning a new DefaultViewModel on every get(); Holder keeps one shared instance
 * of the factory.
 */
package app.ui.insets;

import dagger.internal.Factory;

public final class DefaultViewModelProvider implements Factory {

    public static final class Holder {
        public static final DefaultViewModelProvider INSTANCE = new DefaultViewModelProvider();
    }

    @Override
    public final Object get() {
        return new DefaultViewModel();
    }
}
