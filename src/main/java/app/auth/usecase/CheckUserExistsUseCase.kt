/*
 * Reports whether a user counts as signed in on this device: a stored auth token that is neither
 * null nor empty and a saved local user must both be present.
 */
package app.auth.usecase

import app.concurrency.DispatcherProvider
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class CheckUserExistsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val userRepository: UserRepository
) : CoroutineUseCase<Unit, Boolean>(dispatcherProvider.dispatcher) {
    override suspend fun executeOnBackground(input: Unit): Result<Boolean> = isUserRegistered()

    suspend fun isUserRegistered(): Result<Boolean> {
        // A null token and an empty string are treated the same, as absent.
        val hasToken = !userRepository.getAuthToken().isNullOrEmpty()
        // The local user is only looked up when a token is present
        return Result.Success(hasToken && userRepository.getLocalUser() != null)
    }
}
