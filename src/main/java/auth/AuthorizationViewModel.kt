package auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renralix.presentation.view.slide_panel.SlidePanelView
import dialog2.ErrorChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The authorization screen's side: sign-in on the left, sign-up on the right, starting on the one
 * the screen was opened with.
 */
class AuthorizationViewModel(initialFlow: Flow) : ViewModel() {

    enum class Flow { SIGN_IN, SIGN_UP }

    val event = ErrorChannel(viewModelScope)

    private val mutableFlow = MutableStateFlow(initialFlow)

    val flow: StateFlow<Flow> = mutableFlow.asStateFlow()

    fun onSideSelected(side: SlidePanelView.Side) {
        mutableFlow.value = if (side == SlidePanelView.Side.LEFT) Flow.SIGN_IN else Flow.SIGN_UP
    }
}
