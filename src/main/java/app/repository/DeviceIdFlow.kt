/*
 * Maps the connected-only socket stream to a stream of ids, emitting each event's params.id in
 * order.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class DeviceIdFlow(private val upstream: ConnectedEventFlow):
    Flow<UUID> {

    override suspend fun collect(collector: FlowCollector<UUID>) {
        upstream.collect {
            collector.emit(it.params.id)
        }
    }

}
