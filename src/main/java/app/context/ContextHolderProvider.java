package app.context;

import zg.b_2;

public final class ContextHolderProvider implements b_2 {
    public static final class Holder {
        public static final ContextHolderProvider instance = new ContextHolderProvider();
    }

    /**
     * Each call creates a new holder, so callers never share a stored Context.
     */
    @Override
    public final Object get() {
        return new ContextHolderImpl();
    }
}
