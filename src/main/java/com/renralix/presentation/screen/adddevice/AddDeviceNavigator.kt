/*
 * Drives the add-device screens in container_add_device: openAddDevice shows the connection type
 * chooser, going back to one already on the back stack when the pop finds it, and restartAddDevice
 * empties the back stack and starts over on the Bluetooth search screen. With no fragment manager
 * set, neither method does anything.
 */
package com.renralix.presentation.screen.adddevice

import androidx.fragment.app.FragmentManager
import app.adddevice2.BluetoothSearchingFragment
import app.scan.ChooseConnectionTypeFragment
import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator

class AddDeviceNavigator : BaseNavigator() {

    override val containerId = R.id.container_add_device

    fun openAddDevice() {
        // Returns to an existing connection type screen instead of stacking a second one
        if (fragmentManager?.popBackStackImmediate(ChooseConnectionTypeFragment::class.qualifiedName, 0) != true) {
            fragmentManager?.beginTransaction()?.run {
                // Fades the chooser in on entry and out when it is popped, with R.anim.no_anim for
                // the other two slots.
                setCustomAnimations(android.R.anim.fade_in, R.anim.no_anim, R.anim.no_anim, android.R.anim.fade_out)
                add(containerId, ChooseConnectionTypeFragment())
                // The entry is named with the same qualified class name that the pop at the top
                // searches for, so renaming either one stops the reuse.
                addToBackStack(ChooseConnectionTypeFragment::class.qualifiedName)
                commit()
            }
        }
    }

    fun restartAddDevice() {
        fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager?.beginTransaction()?.run {
            setCustomAnimations(android.R.anim.fade_in, R.anim.no_anim, R.anim.no_anim, android.R.anim.fade_out)
            // Added without a back-stack entry, so it is not one of the entries the inclusive pop
            // above clears; the queued pop runs before this commit.
            add(containerId, BluetoothSearchingFragment())
            commit()
        }
    }
}
