package app.validation;

/**
 * Checks a device name before it is sent. The name is taken without its leading and trailing
 * spaces, as the server stores it: it must not be empty and may have at most 64 characters.
 */
public final class DeviceNameValidator {

    public static final int MAX_LENGTH = 64;

    public enum Error {
        EMPTY,
        TOO_LONG
    }

    /**
     * Returns what is wrong with the name, or null for a name that can be saved.
     */
    public final Error validate(String name) {
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return Error.EMPTY;
        }
        return trimmed.length() > MAX_LENGTH ? Error.TOO_LONG : null;
    }
}
