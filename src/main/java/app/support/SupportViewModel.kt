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

    /**
     * The e-mail address (subtitle) under the name the Java click router reads it by.
     */
    @JvmField
    val email: MutableStateFlow<String> = subtitle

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
