package status;

/**
 * Whether location is switched on.
 */
public interface LocationPermissionStatus {
    boolean getStatus();
}
