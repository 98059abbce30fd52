package app.repository;

import zg.b_2;

public final class ValueHolderProvider implements b_2 {
    public static final class Holder {
        public static final ValueHolderProvider instance = new ValueHolderProvider();
    }

    /**
     * Each call creates a new ValueHolder, so stored params are not shared between callers.
     */
    @Override
    public final Object get() {
        return new ValueHolder();
    }
}
