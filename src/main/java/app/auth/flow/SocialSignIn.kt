package app.auth.flow

import app.auth.event.AuthEvent
import app.viewmodel.launchRequest
import kotlinx.coroutines.Job

/**
 * Signs in with the ID token of a Google account; once the session is stored the screen is
 * dismissed (Dismiss). Errors go to handleError, and loading is set while the request runs.
 */
fun BaseAuthFlowViewModel.signInWithGoogle(idToken: String): Job = launchRequest(
    signInWithGoogleUseCase,
    idToken,
    onResult = { eventChannel.send(AuthEvent.Dismiss) },
    onStart = { loading.value = true },
    onComplete = { loading.value = false },
)

/**
 * Like signInWithGoogle, with the access token of a Facebook login.
 */
fun BaseAuthFlowViewModel.signInWithFacebook(accessToken: String): Job = launchRequest(
    signInWithFacebookUseCase,
    accessToken,
    onResult = { eventChannel.send(AuthEvent.Dismiss) },
    onStart = { loading.value = true },
    onComplete = { loading.value = false },
)
