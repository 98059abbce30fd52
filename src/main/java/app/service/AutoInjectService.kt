package app.service

import app.fragment.flow.BaseBindingFragment

/**
 * Injects a screen again: runs the screen's own injection, onAttachContext, with its context.
 */
object AutoInjectService {
    fun inject(fragment: BaseBindingFragment<*>) {
        fragment.onAttachContext(fragment.requireContext())
    }
}
