package activity

import dialog2.UiEvent
import java.util.Queue

class CollectWhenCreatedContinuation(private val block: suspend (UiEvent) -> Unit) {

    // Drains the queue, handing each event to the block in order
    suspend operator fun invoke(queue: Queue<UiEvent>) {
        // Events added to the queue while the block runs are drained too.
        while (!queue.isEmpty()) {
            block(queue.remove())
        }
    }
}
