package app.ble;

/**
 * Common superclass of the use cases and modules that need no base behaviour.
 */
public abstract class BaseUseCase {
}
