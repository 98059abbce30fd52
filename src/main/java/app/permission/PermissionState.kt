package app.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renralix.R

/**
 * What stands between the app and a Bluetooth LE scan: a missing runtime permission, location or
 * Bluetooth switched off, or nothing (AllGranted).
 */
sealed class PermissionState {
    object NotRequested : PermissionState()

    object AllGranted : PermissionState()

    /**
     * Runtime permissions still to be granted. Equal when the same kind lists the same permissions.
     */
    sealed class Permission(
        val permissions: Array<String>,
        @DrawableRes val iconRes: Int,
        @StringRes val textRes: Int,
    ) : PermissionState() {
        override fun equals(other: Any?): Boolean =
            other is Permission && other.javaClass == javaClass && other.permissions.contentEquals(permissions)

        override fun hashCode(): Int = permissions.contentHashCode()

        override fun toString(): String = "${javaClass.simpleName}(permissions=${permissions.contentToString()})"
    }

    /** BLUETOOTH_SCAN / BLUETOOTH_CONNECT (API 31 and up). */
    class Bluetooth(permissions: List<String>) :
        Permission(permissions.toTypedArray(), android.R.drawable.stat_sys_data_bluetooth, R.string.permission_bluetooth_title)

    /** Fine or coarse location (below API 31). */
    class Location(permissions: List<String>) :
        Permission(permissions.toTypedArray(), android.R.drawable.ic_menu_mylocation, R.string.permission_location_title)

    /** Permissions the user refused. */
    data class Denied(val permissions: List<String>) : PermissionState()

    /** A switched-off provider the scan needs. */
    sealed class DisabledProvider(
        @StringRes val title: Int,
        @DrawableRes val iconRes: Int,
    ) : PermissionState()

    object LocationDisabled : DisabledProvider(R.string.provider_location_disabled, android.R.drawable.ic_menu_mylocation)

    object BluetoothDisabled : DisabledProvider(R.string.provider_bluetooth_disabled, android.R.drawable.stat_sys_data_bluetooth)
}
