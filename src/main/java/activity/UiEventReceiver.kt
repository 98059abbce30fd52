package activity

import dialog2.UiEvent

/**
 * A host (the activity) that takes the UI events its screens do not handle themselves.
 */
interface UiEventReceiver {
    fun handleEvent(event: UiEvent)
}
