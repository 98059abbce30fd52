/*
 * Runs the steps of a SocketClient's connect cycle, chosen by kind.
 */
package app.ble;

public final class WatchdogRunnable implements Runnable {
    public final SocketClient manager;
    public final int kind;

    public WatchdogRunnable(SocketClient socketClient, int i) {
        this.kind = i;
        this.manager = socketClient;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SocketClient client = this.manager;
                // Kind 0 starts a fresh connect only when the state is neither 3 nor 2. It resets
                // retryCount to 0 and sets state 2 before calling onConnecting and connect, so
                // repeated starts while in state 2 are ignored.
                if (client.state == 3 || client.state == 2) {
                    return;
                }
                client.retryCount = 0;
                client.state = 2;
                client.stateListener.onConnecting();
                client.connect();
                return;
            case 1:
                SocketClient client2 = this.manager;
                client2.executor.submit(new DisconnectRunnable(client2, 2));
                return;
            case 2:
                // Kind 2 connects only if the client is still in state 2 when this runs.
                if (this.manager.state == 2) {
                    this.manager.connect();
                    return;
                }
                return;
            default:
                // This only dereferences observer and throws NullPointerException if it is null.
                this.manager.observer.getClass();
                return;
        }
    }
}
