// Stand-in for the kpermissions library (com.github.fondesa:kpermissions, not served here), written for this
// app: starts building a permission request for an activity.
package com.fondesa.kpermissions.extension

import androidx.activity.ComponentActivity
import com.fondesa.kpermissions.PermissionRequestBuilder

fun ComponentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String): PermissionRequestBuilder =
    PermissionRequestBuilder(this, listOf(firstPermission, *otherPermissions))
