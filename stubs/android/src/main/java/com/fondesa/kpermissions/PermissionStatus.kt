// Stand-in for the kpermissions library (com.github.fondesa:kpermissions, not served here), written for this
// app: the status of one runtime permission, and allGranted() over a request's statuses.
package com.fondesa.kpermissions

sealed class PermissionStatus(val permission: String) {
    class Granted(permission: String) : PermissionStatus(permission)

    class Denied(permission: String) : PermissionStatus(permission)
}

fun List<PermissionStatus>.allGranted(): Boolean = all { it is PermissionStatus.Granted }
