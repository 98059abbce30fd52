/*
 * Emits 0, 1, 2 and so on, one value per second, starting immediately because the ticker has no
 * initial delay.
 */
package app.concurrency

import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow

suspend fun FlowCollector<Long>.emitSeconds() {
    var counter: Long = 0
    ticker(delayMillis = 1000L, initialDelayMillis = 0L)
        .consumeAsFlow()
        .collect {
            emit(counter++)
        }
}
