/*
 * Gets a push token and registers this device with it, updating the stored token when creating the
 * device fails. The caller gets the fetch result back, not the outcome of the register or update
 * step.
 */
package app.auth.usecase

import app.concurrency.DispatcherProvider
import app.model.FcmDevice
import app.repository.PushRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class SetupNotificationUseCase(
    dispatcherProvider: DispatcherProvider,
    private val pushRepository: PushRepository
) : CoroutineUseCase<Unit, String>(dispatcherProvider.scope) {
    override suspend fun executeOnBackground(input: Unit): Result<String> = registerNotifications()

    suspend fun registerNotifications(): Result<String> {
        // If the fetch fails, no device call is made and the error goes straight back to the
        // caller.
        val tokenResult = PushRepository.fetchToken()
        if (tokenResult is Result.Success) {
            val createResult = pushRepository.createDevice(FcmDevice(tokenResult.data))
            // Any failure to create the device leads to an update with the same token.
            if (createResult is Result.Error) {
                pushRepository.updateToken(tokenResult.data)
            }
        }
        // The caller gets success whenever the fetch succeeded, even if both the create and the
        // update calls fail.
        return tokenResult
    }
}
