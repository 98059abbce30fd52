/*
 * Runs a disconnect step on a SocketClient, chosen by kind. Kind 0 disconnects with code 0 and a
 * FALSE flag, and kind 2 disconnects with "no ping". Kind 1 queues a WatchdogRunnable of kind 2 on
 * the client's executor, and other kinds queue this class's kind 2 there.
 */
package app.ble;

public final class DisconnectRunnable implements Runnable {
    public final SocketClient manager;
    public final int kind;

    public DisconnectRunnable(SocketClient socketClient, int i) {
        this.kind = i;
        this.manager = socketClient;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.manager.disconnect(0, "disconnect called", Boolean.FALSE);
                return;
            case 1:
                SocketClient client = this.manager;
                client.executor.submit(new WatchdogRunnable(client, 2));
                return;
            case 2:
                // A check that runs after the client has left state 3 does nothing.
                if (this.manager.state == 3) {
                    this.manager.disconnect(2, "no ping", Boolean.TRUE);
                    return;
                }
                return;
            default:
                SocketClient client2 = this.manager;
                client2.executor.submit(new DisconnectRunnable(client2, 2));
                return;
        }
    }
}
