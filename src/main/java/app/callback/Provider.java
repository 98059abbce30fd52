/*
 * Declares an interface whose single method returns an AddDeviceComponent.
 */
package app.callback;

import app.di.adddevice.AddDeviceComponent;

public interface Provider<Type> {
    AddDeviceComponent getSource();
}
