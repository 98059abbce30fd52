package socket2;

import fh.k_2;

public final class SocketHolder {
    /**
     * Wraps SocketAdapterInit, which builds the SocketData adapter.
     */
    public final k_2 lazyAdapter = new k_2<>(SocketAdapterInit.INSTANCE);
}
