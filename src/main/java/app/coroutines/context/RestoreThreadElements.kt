/*
 * A fold step that enters each thread context element in turn and stores the old state it returns,
 * together with the element, at the stack's next index, so restoreThreadContext can later undo
 * them in reverse.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Updates each thread context element and records the state it returns.
internal object RestoreThreadElements : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        state as ThreadStateStack
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            val updatedState = element.updateThreadContext(state.context)
            state.values[state.index] = updatedState
            state.elements[state.index++] = element
        }
        return state
    }
}
