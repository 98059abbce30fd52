/*
 * Declares an empty final subclass of BaseUseCase that adds no members of its own.
 */
package app.di3;

import app.ble.BaseUseCase;

public final class BleScreenModule extends BaseUseCase {
}
