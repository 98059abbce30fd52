/*
 * Holds the reactive callbacks bound to one subscription on a SocketClient. With kind 0, accept
 * treats the value as a Notification: it clears the subscription's pending-request entry and then
 * hands the notification to handleNotification. Other kinds only clear the entry. apply ignores
 * its argument and queues a DelayedTask of kind 0, the subscribe-timeout check, on the client's
 * executor.
 */
package app.ble;

import app.protocol.Notification;
import app.protocol.Subscription;

import reactive.Consumer;
import reactive.Function;

public final class SubscribeConsumer implements Consumer, Function {
    public final SocketClient manager;
    public final Subscription subscription;
    public final int kind;

    public SubscribeConsumer(SocketClient socketClient, Subscription subscription, int i) {
        this.kind = i;
        this.manager = socketClient;
        this.subscription = subscription;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                SocketClient manager = this.manager;
                Subscription subscription = this.subscription;
                Notification notification = (Notification) obj;
                // The entry is removed before handling, so it is cleared even if
                // handleNotification throws.
                manager.pendingRequests.remove(Integer.valueOf(subscription.getId()));
                try {
                    manager.handleNotification(notification);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int id = this.subscription.getId();
                SocketClient manager2 = this.manager;
                manager2.pendingRequests.remove(Integer.valueOf(id));
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        this.manager.executor.submit(new DelayedTask(0, this.manager, this.subscription));
        return null;
    }
}
