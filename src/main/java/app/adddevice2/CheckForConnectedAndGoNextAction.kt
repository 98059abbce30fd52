/*
 * Creates a session in the view model's connection repository from the given parameters, then
 * sends a Retry auth event; if session creation throws, no event is sent.
 */
package app.adddevice2

import app.auth.event.AuthEvent
import app.model.BleConnectionParams
import dialog2.trySend

class CheckForConnectedAndGoNextAction(private val viewModel: BLESearchingViewModel) {
    suspend operator fun invoke(state: BleConnectionParams) {
        viewModel.bleConnectionRepository.createSession(state)
        viewModel.eventChannel.trySend(AuthEvent.Retry.INSTANCE)
    }
}
