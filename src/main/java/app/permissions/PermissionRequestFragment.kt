/*
 * A fragment base that passes permission results first to a listener keyed by the list of
 * requested permission names, and then to the subclass's handler. Results are handled only for
 * request code 986 and a non-empty permission array. initPermissions is called once from onCreate,
 * after the superclass setup.
 */
package app.permissions

import android.os.Bundle
import androidx.fragment.app.Fragment

abstract class PermissionRequestFragment :
    Fragment(),
    PermissionResultHost {

    private val permissionListeners: MutableMap<Any, PermissionResultHost.PermissionResultListener> = mutableMapOf()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPermissions()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        if (requestCode != 986 || permissions.isEmpty()) return
        // A list key matches another list with the same names in the same order, whereas an array
        // key would match only the same array instance.
        permissionListeners[permissions.toList()]?.onPermissionResult(permissions, grantResults)
        handlePermissionResults(permissions, grantResults)
    }

    abstract fun handlePermissionResults(
        permissions: Array<out String?>,
        grantResults: IntArray
    )

    final override fun addPermissionListener(
        permissions: Array<String?>,
        listener: PermissionResultHost.PermissionResultListener
    ) {
        permissionListeners[permissions.toList()] = listener
    }
}
