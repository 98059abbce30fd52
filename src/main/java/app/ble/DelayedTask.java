/*
 * Runs one of four deferred actions chosen by kind. It casts the untyped target and payload to the
 * types that kind expects, so callers must pair them correctly. Kinds 0 and 1 act on a
 * SocketClient's pending requests and connection, and the other two pass a DeviceMetadata payload
 * on to the target.
 */
package app.ble;

import app.protocol.Subscription;

import no.nordicsemi.android.support.v18.scanner.a_2;

import scan.DeviceMetadata;

public final class DelayedTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DelayedTask(int type, Object target, Object payload) {
        this.kind = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SocketClient manager = (SocketClient) target;
                Subscription subscription = (Subscription) payload;
                // A timeout that fires after the client has left state 3 does nothing, so the
                // pending entry stays and no disconnect happens.
                if (manager.state == 3) {
                    manager.pendingRequests.remove(Integer.valueOf(subscription.getId()));
                    manager.disconnect(3, "subscribe timeout", Boolean.TRUE);
                    return;
                }
                return;
            case 1:
                TransportCallback callback = (TransportCallback) target;
                callback.socketClient.stateListener.onDisconnected();
                callback.socketClient.disconnect(1, "transport closed", Boolean.TRUE);
                // A reconnect is scheduled only if the state is still 2 once the disconnect call
                // returns.
                if (callback.socketClient.state == 2) {
                    SocketClient.scheduleReconnect(callback.socketClient);
                    return;
                }
                return;
            case 2:
                a_2.a_3.a task = (a_2.a_3.a) target;
                DeviceMetadata metadata = (DeviceMetadata) payload;
                task.this$0.h.c(4, metadata);
                return;
            default:
                ((a_2.a_3) target).b(1, (DeviceMetadata) payload);
                return;
        }
    }
}
