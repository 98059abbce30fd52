@file:JvmName("FlowCatch")

package app.concurrency

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow.catch for Java callers, which cannot name it (catch is a Java keyword): action gets each
 * exception of flow upstream of here, and may emit in its place.
 */
fun <T> catchFlow(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
