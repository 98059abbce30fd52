/*
 * Signs a user in with a Google access token by exchanging it for a session, using the same steps
 * as the Facebook flow. On success it stores the tokens and the local user and sets up push. A
 * login error is returned unchanged, and nothing is saved.
 */
package app.auth.usecase

import app.concurrency.DispatcherProvider
import app.repository.AuthRepository
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class SignInWithGoogleUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val setupNotificationUseCase: SetupNotificationUseCase
) : CoroutineUseCase<String, Unit>(dispatcherProvider.scope) {
    override suspend fun executeOnBackground(accessToken: String): Result<Unit> {
        // 1 selects Google as the social login provider
        return when (val facebookAuthResult =
            authRepository.loginWithSocialToken(accessToken, 1)) {
            is Result.Error -> Result.Error(facebookAuthResult.error)
            is Result.Success -> {
                val userSession = facebookAuthResult.data
                val authToken = userSession.authToken
                val userToSave = userSession.user
                val wsToken = userSession.wsAuthToken
                // The auth token and the socket token from the session are saved together in one
                // call.
                userRepository.saveTokens(authToken, wsToken)
                userRepository.saveLocalUser(userToSave)
                // Push setup runs last, and its result is discarded, so the return value depends
                // only on the login call.
                setupNotificationUseCase.registerNotifications()
                Result.Success(Unit)
            }
        }
    }
}
