package socket2;

public final class SocketHolderProvider implements zg.b_2 {

    public static final class Holder {
        public static final SocketHolderProvider INSTANCE = new SocketHolderProvider();
    }

    /**
     * Returns a new SocketHolder on every call, so nothing is shared between callers.
     */
    @Override
    public final Object get() {
        return new SocketHolder();
    }
}
