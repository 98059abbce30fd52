/*
 * Dagger factory whose get builds a new ContextHolderImpl on every call; Holder creates one shared
 * factory instance on first access.
 */
package app.context;

import dagger.internal.Factory;

public final class ContextHolderProvider implements Factory {
    public static final class Holder {
        public static final ContextHolderProvider instance = new ContextHolderProvider();
    }

    @Override
    public final Object get() {
        return new ContextHolderImpl();
    }
}
