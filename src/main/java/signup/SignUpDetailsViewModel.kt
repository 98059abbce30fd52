/*
 * Holds the sign-up form as state flows, derives whether it may be submitted, and keeps
 * countryState in step with the country repository. The @JvmField aliases below name the same flow
 * objects, not copies, so a write through either name reaches the same collectors.
 */
package signup

import androidx.lifecycle.viewModelScope
import app.usecase3.CountryCodeFlowUseCase as ObserveCountryUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Country
import device.PhoneNumber as PhoneInfo
import app.usecase2.UserRegisterUseCase as RegistrationUseCase
import app.viewmodel.BaseViewModel
import app.viewstate.ErrorInvisibleFlow
import app.viewstate.TextWithErrorState
import signup.FormValidators as SignUpValidator

class SignUpDetailsViewModel @Inject constructor(
    @JvmField val phoneInfo: PhoneInfo,
    private val signUpValidator: SignUpValidator,
    observeCountryUseCase: ObserveCountryUseCase,
    private val registrationUseCase: RegistrationUseCase,
) : BaseViewModel() {

    @JvmField
    val countryState = MutableStateFlow(Country())
    val nameState = MutableStateFlow(TextWithErrorState())
    val surnameState = MutableStateFlow(TextWithErrorState())
    @JvmField
    val emailState = MutableStateFlow(TextWithErrorState())
    @JvmField
    val loadingState = MutableStateFlow(false)
    val termsAccepted = MutableStateFlow(false)

    /**
     * The form's Java helpers (text watchers, click listener) read these under their own names.
     */
    @JvmField
    val firstNameState = nameState
    @JvmField
    val lastNameState = surnameState
    @JvmField
    val agreementChecked = termsAccepted
    @JvmField
    val validators = signUpValidator
    @JvmField
    val registerUseCase = registrationUseCase

    /**
     * Folds from true with &&, so the result is true only when all four inputs are; for example,
     * true, true, false, true gives false.
     */
    val formValidity = combine(
        ErrorInvisibleFlow(nameState),
        ErrorInvisibleFlow(surnameState),
        ErrorInvisibleFlow(emailState),
        termsAccepted
    ) { values -> values.fold(true) { valid, value -> valid && value } }

    init {
        // filterNotNull keeps the last country while the repository holds null. If the upstream
        // throws, catch resets countryState to a default Country() and collection ends, since
        // catch completes the flow. Otherwise collection lasts as long as viewModelScope.
        observeCountryUseCase.repository.state.filterNotNull().onEach { country -> countryState.value = country }
            .catch { countryState.value = Country() }
            .launchIn(viewModelScope)
    }
}
