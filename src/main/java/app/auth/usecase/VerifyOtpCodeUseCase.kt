/*
 * Completes a phone sign-in by checking the OTP code with the server for the given number. On
 * success it saves the session tokens and the local user, sets up push, and returns success. A
 * rejected code gives back the repository's error, and nothing is saved.
 */
package app.auth.usecase

import app.concurrency.DispatcherProvider
import app.repository.AuthRepository
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class VerifyOtpCodeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val setupNotificationUseCase: SetupNotificationUseCase
) : CoroutineUseCase<VerifyOtpCodeUseCase.VerifyOtpRequest, Unit>(dispatcherProvider.scope) {
    /**
     * toInt throws if the code is not numeric or too large for an Int, before the repository is
     * called, and leading zeros are dropped, so "0123" is sent as 123.
     */
    override suspend fun executeOnBackground(request: VerifyOtpRequest): Result<Unit> =
        when (val otpResult = authRepository.confirmOtp(request.otpCode.toInt(), request.phoneNumber)) {
            is Result.Error -> Result.Error(otpResult.error)
            is Result.Success -> {
                val userSession = otpResult.data
                val authToken = userSession.authToken
                val userToSave = userSession.user
                val wsToken = userSession.wsAuthToken
                userRepository.saveTokens(authToken, wsToken)
                userRepository.saveLocalUser(userToSave)
                setupNotificationUseCase.registerNotifications()
                Result.Success(Unit)
            }
        }

    /**
     * A plain class, so two requests with the same values are still not equal.
     */
    class VerifyOtpRequest(val otpCode: String, val phoneNumber: String)
}
