/*
 * Wraps a UUID flow so that the use case repository's listProfiles is called before each UUID is
 * emitted to the collector.
 */
package device.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class ObserveAddedDeviceFlow(
    private val flow: Flow<UUID>,
    private val observeAddedDeviceUseCase: ObserveAllSelectableDevicesUseCase,
) : Flow<UUID> by flow {
    override suspend fun collect(collector: FlowCollector<UUID>) {
        flow.collect {
            observeAddedDeviceUseCase.devicesRepository.listProfiles()
            collector.emit(it)
        }
    }
}
