/*
 * Verifies a submitted OTP code against the view model's phone number. On success it sends a
 * dismiss event, and on error it shows the error. It sets the loading flag around the request and
 * suspends until the launched job finishes.
 */
package presentation.otp.verify

import app.auth.event.AuthEvent
import app.auth.usecase.VerifyOtpCodeUseCase

class ObserveOtpCodeLambda(private val viewModel: ConfirmOtpViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(otpCode: String) {
        val job = viewModel.launchUseCase(
            viewModel.verifyOtpCodeUseCase,
            VerifyOtpCodeUseCase.VerifyOtpRequest(otpCode, viewModel.phoneNumber.fullNumber()),
            block = { viewModel.events.send(AuthEvent.Dismiss.INSTANCE) },
            onError = { viewModel.showError(it) },
            onStart = { viewModel.mutableLoading.value = true },
            onEnd = { viewModel.mutableLoading.value = false },
        )
        job.join()
    }
}
