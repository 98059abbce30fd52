/*
 * Dagger factory that builds a new SocketHolder on every get, reading the web socket URL from its
 * provider at that moment.
 */
package socket2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketHolderProvider implements Factory {
    public final Provider<String> webSocketUrlProvider;

    public SocketHolderProvider(Provider<String> webSocketUrlProvider) {
        this.webSocketUrlProvider = webSocketUrlProvider;
    }

    @Override
    public final Object get() {
        return new SocketHolder(this.webSocketUrlProvider.get());
    }
}
