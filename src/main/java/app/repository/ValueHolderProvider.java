/*
 * Dagger factory that returns a new, empty ValueHolder on each get; Holder keeps one shared
 * factory instance.
 */
package app.repository;

import dagger.internal.Factory;

public final class ValueHolderProvider implements Factory {
    public static final class Holder {
        public static final ValueHolderProvider instance = new ValueHolderProvider();
    }

    @Override
    public final Object get() {
        return new ValueHolder();
    }
}
