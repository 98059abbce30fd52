package socket2;

import com.renralix.data.network.model.SocketData;
import com.squareup.moshi.JsonAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SocketHolder {
    /**
     * Wraps SocketAdapterInit, which builds the SocketData adapter.
     */
    public final Lazy<JsonAdapter<SocketData>> lazyAdapter = LazyKt.lazy(SocketAdapterInit.INSTANCE);

    /**
     * The app's web_socket_url setting.
     */
    public final String webSocketUrl;

    public SocketHolder(String webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }

    /**
     * Cold: each collection connects a client of its own with wsToken as the connection token, and
     * disconnects it when the collection ends.
     */
    public final Flow<SocketData> observeDeviceEvents(String wsToken) {
        return FlowKt.callbackFlow((scope, continuation) -> new RealTimeEventsCollector(this, wsToken).collect(scope, continuation));
    }
}
