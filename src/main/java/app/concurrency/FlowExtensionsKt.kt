/*
 * Launches collection in the owner's lifecycle scope, restarting it each time the lifecycle
 * reaches the given state and cancelling it whenever the lifecycle drops below that state.
 */
@file:JvmName("FlowExtensionsKt")

package app.concurrency

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner
            .repeatOnLifecycle(state) {
                collect(block)
            }
    }
}

