package app.adddevice;

import com.renralix.presentation.screen.adddevice.AddDeviceNavigator;

import dagger.internal.Factory;

/**
 * Makes the add-device navigator.
 */
public final class AddDeviceNavigatorProvider implements Factory<AddDeviceNavigator> {

    public static final class InstanceHolder {

        /**
         * Holder class so the factory is created only when first used.
         */
        public static final AddDeviceNavigatorProvider INSTANCE = new AddDeviceNavigatorProvider();
    }

    /**
     * Returns a new AddDeviceNavigator on every call; none is cached or shared.
     */
    @Override
    public AddDeviceNavigator get() {
        return new AddDeviceNavigator();
    }
}
