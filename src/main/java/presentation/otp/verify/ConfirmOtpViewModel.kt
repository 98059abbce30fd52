package presentation.otp.verify

import androidx.lifecycle.viewModelScope
import app.auth.usecase.SaveAccessTokenUseCase
import app.auth.usecase.VerifyOtpCodeUseCase
import app.concurrency.emitSeconds
import app.usecase.CoroutineUseCase
import app.usecase4.RegisterPushUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest
import device.PhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * The one-time code screen: each 4-digit code typed into otpCode is verified for phoneNumber
 * (tokens and user are stored, then Dismiss is sent), and a new code can be sent once the resend
 * countdown has run out.
 */
class ConfirmOtpViewModel(
    @JvmField val phoneNumber: PhoneNumber,
    @JvmField val confirmUseCase: SaveAccessTokenUseCase,
    @JvmField val verifyOtpCodeUseCase: VerifyOtpCodeUseCase,
    private val registerPushUseCase: RegisterPushUseCase,
) : BaseViewModel() {

    @JvmField
    val events = eventChannel

    @JvmField
    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableResendState = MutableStateFlow<ResendState>(ResendState.Ready)
    val resendState: StateFlow<ResendState> = mutableResendState.asStateFlow()

    /**
     * The code as typed; only complete 4-character codes go on to verification.
     */
    @JvmField
    val otpCode = MutableStateFlow("")

    /**
     * What a resend sends: the number the code goes to.
     */
    @JvmField
    val otpRequest = OtpRequest(phoneNumber)

    private var timerJob: Job? = null

    init {
        // The code was sent just before this screen opened, so the countdown starts at once.
        startResendTimer()
        viewModelScope.launch {
            val observeOtpCode = ObserveOtpCodeLambda(this@ConfirmOtpViewModel)
            OtpCodeFilterFlow(otpCode).collect { observeOtpCode(it) }
        }
    }

    /**
     * Counts down from RESEND_SECONDS once a second, then the resend button is ready.
     */
    fun startResendTimer() {
        timerJob?.cancel()
        timerJob = flow { emitSeconds() }
            .takeWhile { it <= RESEND_SECONDS }
            .onEach { mutableResendState.value = ResendState.Timer(RESEND_SECONDS - it) }
            .onCompletion { if (it == null) mutableResendState.value = ResendState.Ready }
            .launchIn(viewModelScope)
    }

    fun showError(error: Throwable) = handleError(error)

    /**
     * Runs a use case in the view model scope: block gets its result, onStart and onEnd bracket
     * the request.
     */
    fun <I, O> launchUseCase(
        useCase: CoroutineUseCase<I, O>,
        params: I,
        block: suspend (O) -> Unit,
        onError: (Throwable) -> Unit = ::handleError,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ): Job = launchRequest(useCase, params, onResult = block, onError = onError, onStart = onStart, onComplete = onEnd)

    class OtpRequest(private val phoneNumber: PhoneNumber) {
        fun toRequest(): String = phoneNumber.fullNumber()
    }

    sealed class ResendState {
        class Timer(@JvmField val seconds: Long) : ResendState()
        object Ready : ResendState()
    }

    companion object {
        const val RESEND_SECONDS = 60L
    }
}
