/*
 * Holds two Function callbacks bound to one subscription on a SocketClient, both returning null.
 * Kind 0 tells the listener of the disconnect, drops the subscription's pending-request entry and
 * closes the transport with code 1000 and an empty reason. Other kinds drop the entry and
 * disconnect with code 4, "unsubscribe error", and a TRUE flag.
 */
package app.ble;

import app.protocol.Subscription;

import reactive.Function;

public final class UnsubscribeErrorHandler implements Function {
    public final SocketClient manager;
    public final Subscription subscription;
    public final int kind;

    public UnsubscribeErrorHandler(SocketClient socketClient, Subscription subscription, int i) {
        this.kind = i;
        this.manager = socketClient;
        this.subscription = subscription;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                this.manager.stateListener.onDisconnected();
                this.manager.pendingRequests.remove(Integer.valueOf(this.subscription.getId()));
                this.manager.transport.close("", 1000);
                return null;
            default:
                int id = this.subscription.getId();
                SocketClient manager = this.manager;
                manager.pendingRequests.remove(Integer.valueOf(id));
                manager.disconnect(4, "unsubscribe error", Boolean.TRUE);
                return null;
        }
    }
}
