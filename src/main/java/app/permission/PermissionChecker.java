package app.permission;

import app.permission.model.PermissionState;

/**
 * Reports the current permission and adapter state as one PermissionState value.
 */
public interface PermissionChecker {
    PermissionState getStatus();
}
