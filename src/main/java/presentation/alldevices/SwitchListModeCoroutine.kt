/*
 * Flips the saved list-mode preference, then pushes the matching mode into the view model's state.
 */
package presentation.alldevices

import device.Status

internal suspend fun AllDevicesViewModel.switchListModeCoroutine(){
    utilsRepository.sharedPreferences.setEnabled(!utilsRepository.sharedPreferences.isEnabled())
    // Enabled maps to Idle, disabled to Active.
    devicesState.value = if (utilsRepository.sharedPreferences.isEnabled())
        Status.Idle.INSTANCE else Status.Active()
}
