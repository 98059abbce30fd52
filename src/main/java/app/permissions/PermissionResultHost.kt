package app.permissions

/**
 * A screen that asks for runtime permissions: it sets up its requests when it is created and takes
 * listeners for the results of a set of permissions.
 */
interface PermissionResultHost {

    /**
     * Sets up the screen's permission requests; called once the screen is created.
     */
    fun initPermissions()

    /**
     * Registers the listener for the results of these permissions. A later listener for the same
     * permissions replaces the earlier one.
     */
    fun addPermissionListener(permissions: Array<String?>, listener: PermissionResultListener)

    /**
     * Receives the results of a permission request: each permission with its grant result, in the
     * same order.
     */
    fun interface PermissionResultListener {
        fun onPermissionResult(permissions: Array<out String?>, grantResults: IntArray)
    }
}
