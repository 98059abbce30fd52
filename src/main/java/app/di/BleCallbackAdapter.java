/*
 * An empty subclass of BaseUseCase that adds no members.
 */
package app.di;

import app.ble.BaseUseCase;

public final class BleCallbackAdapter extends BaseUseCase {
}
