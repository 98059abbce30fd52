@file:JvmName("FlowExtensionsKt")

package app.concurrency

import activity.CollectWhenCreatedContinuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dialog2.ErrorChannel
import dialog2.UiEvent
import java.util.Queue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection restarts whenever the lifecycle reaches state and is cancelled when it falls
        // below.
        lifecycleOwner
            .repeatOnLifecycle(state) {
                collect(block)
            }
    }
}

/**
 * An event channel collected event by event: each emission's queue is drained in order.
 */
fun ErrorChannel.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (UiEvent) -> Unit
) = (this as Flow<Queue<UiEvent>>).collectOnLifecycle(lifecycleOwner, state, CollectWhenCreatedContinuation(block)::invoke)
