package app.fragment.flow

import dialog2.UiEvent
import java.util.Queue

/**
 * Drains a view model's event queue for a dialog, handing each waiting event to handleEvent in the
 * order it was sent.
 */
class DialogCreatedQueueCollector(
    private val handleEvent: (UiEvent) -> Unit,
) : suspend (Queue<UiEvent>) -> Unit {

    override suspend fun invoke(queue: Queue<UiEvent>) {
        while (queue.isNotEmpty()) {
            handleEvent(queue.remove())
        }
    }
}
