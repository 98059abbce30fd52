// Stand-in for the kpermissions library (com.github.fondesa:kpermissions, not served here), written for this
// app: a request for runtime permissions, checked with ContextCompat and asked for through the activity
// result API (ActivityResultContracts.RequestMultiplePermissions, i.e. ActivityCompat.requestPermissions).
package com.fondesa.kpermissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class PermissionRequestBuilder(private val activity: ComponentActivity, private val permissions: List<String>) {
    fun build(): PermissionRequest = PermissionRequest(activity, permissions)
}

class PermissionRequest(private val activity: ComponentActivity, private val permissions: List<String>) {
    fun checkStatus(): List<PermissionStatus> = permissions.map { status(it, isGranted(it)) }

    /**
     * Asks for the permissions that are not held yet (main thread); [listener] gets every permission's status
     * once the user answered. Returns a function that drops a request still waiting for its answer.
     */
    fun send(listener: (List<PermissionStatus>) -> Unit): () -> Unit {
        val current = checkStatus()
        if (current.allGranted()) {
            listener(current)
            return {}
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "kpermissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->
            launcher?.unregister()
            listener(permissions.map { status(it, answers[it] ?: isGranted(it)) })
        }
        launcher.launch(permissions.toTypedArray())
        return { launcher.unregister() }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun status(permission: String, granted: Boolean): PermissionStatus =
        if (granted) PermissionStatus.Granted(permission) else PermissionStatus.Denied(permission)

    private companion object {
        val nextKey = AtomicInteger()
    }
}
