/*
 * Contract with a single query returning the current PermissionState.
 */
package app.permission;

public interface PermissionChecker {
    PermissionState getStatus();
}
