package app.support

import app.usecase.CoroutineUseCase
import app.usecase2.UtilsUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest
import device.SupportContacts
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the support contacts: title is the phone number, subtitle the e-mail address.
 */
class SupportViewModel(getSupportContactsUseCase: UtilsUseCase) : BaseViewModel() {
    val title = MutableStateFlow("")
    val subtitle = MutableStateFlow("")
    val loading = MutableStateFlow(false)
    val events get() = eventChannel

    init {
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            getSupportContactsUseCase as CoroutineUseCase<Unit, SupportContacts>,
            Unit,
            onResult = { contacts ->
                title.value = contacts.phoneNumber
                subtitle.value = contacts.email
            },
            onStart = { loading.value = true },
            onComplete = { loading.value = false },
        )
    }
}
