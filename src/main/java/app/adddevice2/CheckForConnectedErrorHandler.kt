/*
 * Handles a failure by passing the stored error to the view model, then disconnecting the device
 * through its bleManager.
 */
package app.adddevice2

import kotlinx.coroutines.CoroutineScope

class CheckForConnectedErrorHandler(
    private val viewModel: BLESearchingViewModel,
    private val error: Throwable
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.handleError(error)
        viewModel.bleManager.disconnectDevice()
    }
}
