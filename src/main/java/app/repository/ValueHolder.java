package app.repository;

import app.model.BleConnectionParams;
import app.repository2.SessionSource;
import fh.n_2;

/**
 * Keeps only the last params given to createSession; getAccount returns null until the first call.
 */
public final class ValueHolder implements SessionSource {
    public BleConnectionParams value;

    @Override
    public final BleConnectionParams getAccount() {
        return this.value;
    }

    @Override
    public final n_2 createSession(BleConnectionParams connectionParams) {
        this.value = connectionParams;
        return n_2.a;
    }
}
