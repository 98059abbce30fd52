/*
 * Wraps a socket event flow and passes on only events whose status is exactly "Connected".
 */
package app.repository

import com.renralix.data.network.model.SocketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectedEventFlow(private val upstream: Flow<SocketData>): Flow<SocketData> {
    override suspend fun collect(collector: FlowCollector<SocketData>) {
        upstream.collect {
            // A case-sensitive string match, so any other status text drops the event.
            if (it.status == "Connected") {
                collector.emit(it)
            }
        }
    }

}
