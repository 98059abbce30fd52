/*
 * Provider that returns a new DeviceNameValidator on each get call. One shared provider is kept in
 * InstanceHolder.
 */
package app.validation;

import javax.inject.Provider;

public final class TextValidatorProvider implements Provider {

    // Определение класса-владельца
    public static final class InstanceHolder {
        public static final TextValidatorProvider INSTANCE = new TextValidatorProvider();
    }

    @Override
    public final Object get() {
        return new DeviceNameValidator();
    }

}
