package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when the context holds a single thread element, otherwise their count.
internal object CountThreadElements : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // The first element replaces the zero count; a second turns that element into 1, then
            // adds one.
            return countOrElement
                .let { if (it == 0) element else (it as? Int ?: 1) + 1 }
        } else return countOrElement
    }
}
