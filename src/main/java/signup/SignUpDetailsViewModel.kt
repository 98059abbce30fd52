package signup

import androidx.lifecycle.viewModelScope
import country.ObserveCountryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Country
import phone.PhoneInfo
import registration.RegistrationUseCase
import app.viewmodel.BaseViewModel
import app.viewstate.ErrorInvisibleFlow
import app.viewstate.TextWithErrorState

class SignUpDetailsViewModel @Inject constructor(
    private val phoneInfo: PhoneInfo,
    private val signUpValidator: SignUpValidator,
    observeCountryUseCase: ObserveCountryUseCase,
    private val registrationUseCase: RegistrationUseCase,
) : BaseViewModel() {

    /**
     * Starts from a default Country so the country field has a value before the use case first
     * emits.
     */
    val countryState = MutableStateFlow(Country())
    val nameState = MutableStateFlow(TextWithErrorState())
    val surnameState = MutableStateFlow(TextWithErrorState())
    val emailState = MutableStateFlow(TextWithErrorState())
    val loadingState = MutableStateFlow(false)
    val termsAccepted = MutableStateFlow(false)

    /**
     * The form is valid only when all four flows emit true; a single false disables the continue
     * button.
     */
    val formValidity = combine(
        ErrorInvisibleFlow(nameState),
        ErrorInvisibleFlow(surnameState),
        ErrorInvisibleFlow(emailState),
        termsAccepted
    ) { values -> values.fold(true) { valid, value -> valid && value } }

    init {
        // On error the country falls back to the default, and the flow then completes, so later
        // country changes are not observed.
        observeCountryUseCase(Unit).onEach { country -> countryState.value = country }
            .catch { countryState.value = Country() }
            .launchIn(viewModelScope)
    }
}
