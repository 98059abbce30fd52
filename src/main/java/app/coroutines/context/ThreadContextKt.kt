/*
 * Enters and leaves the thread-local state of a context's ThreadContextElements, and the value
 * returned by updateThreadContext must be passed back to restoreThreadContext. A counted state of
 * 0 yields the NO_THREAD_ELEMENTS marker, a single element is entered directly, and a count of two
 * or more fills a ThreadStateStack with each element and its old state.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@PublishedApi
internal val NO_THREAD_ELEMENTS = NoThreadElementsMarker("NO_THREAD_ELEMENTS")

@PublishedApi
internal fun foldInitialState(context: CoroutineContext): Any =
    context.fold<Any?>(0, CountThreadElements)!!

@PublishedApi
internal fun updateThreadContext(context: CoroutineContext, oldStateIn: Any?): Any? {
    val oldState: Any? = oldStateIn ?: foldInitialState(context)
    return if (oldState == 0) NO_THREAD_ELEMENTS
    else when (oldState) {
        is Int ->
            context.fold<Any?>(ThreadStateStack(context, oldState), RestoreThreadElements)
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadStateStack) {
        // Restoring in reverse means the element that was entered last is undone first, so each
        // old state goes back on top of the one entered before it.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<Any?>(null, FindThreadElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
