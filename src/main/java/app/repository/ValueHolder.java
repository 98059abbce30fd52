/*
 * Keeps the latest BleConnectionParams in memory: createSession overwrites it, even with null, and
 * getAccount returns it, which is null until it is first set.
 */
package app.repository;

import app.model.BleConnectionParams;
import app.repository2.SessionSource;
import kotlin.Unit;

public final class ValueHolder implements SessionSource {
    public BleConnectionParams value;

    @Override
    public final BleConnectionParams getAccount() {
        return this.value;
    }

    @Override
    public final Unit createSession(BleConnectionParams connectionParams) {
        this.value = connectionParams;
        return Unit.INSTANCE;
    }
}
