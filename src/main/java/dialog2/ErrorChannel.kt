package dialog2

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A view model's queue of one-shot UI events. Sent events wait in the queue until a screen
 * collects it and drains them, so an event sent while no screen is started is not lost. Every
 * send emits the queue again; a collector that starts later gets the last emission.
 */
class ErrorChannel(private val scope: CoroutineScope) : Flow<Queue<UiEvent>> {

    private val queue: Queue<UiEvent> = ConcurrentLinkedQueue()

    private val emissions = MutableSharedFlow<Queue<UiEvent>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun send(event: UiEvent) {
        queue.add(event)
        scope.launch { emissions.emit(queue) }
    }

    override suspend fun collect(collector: FlowCollector<Queue<UiEvent>>) = emissions.collect(collector)

    /**
     * trySend for Java callers, which can't reach the Kotlin extension as a member: like send, it
     * never suspends.
     */
    fun trySend(event: UiEvent) = send(event)
}
