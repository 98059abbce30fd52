/*
 * Declares a final, empty subclass of BaseUseCase that adds no members.
 */
package app.injection;

import app.ble.BaseUseCase;

public final class ActivityInjector extends BaseUseCase {
}
