package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Keeps the first thread context element found in the context.
internal object FindThreadElement : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(threadElement: Any?, element: CoroutineContext.Element): Any? {
        // Once an element is held, later ones are ignored.
        return threadElement ?: element as? ThreadContextElement<*>
    }
}
