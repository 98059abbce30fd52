/*
 * Puts the view model's scan state back to Idle and does nothing else.
 */
package app.adddevice2

internal suspend fun startBleDiscover(viewModel: BLESearchingViewModel) {
    with (viewModel) {
        scanState.value = SearchState.Idle
    }
}
