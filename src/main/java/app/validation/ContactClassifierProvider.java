/*
 * Provider that builds a new ContactInputClassifier on each get call. One shared provider is kept
 * in InstanceHolder.
 */
package app.validation;

import javax.inject.Provider;

public final class ContactClassifierProvider implements Provider {

    public static final class InstanceHolder {
        /**
         * The nested holder class creates this instance only when InstanceHolder is first used.
         */
        public static final ContactClassifierProvider instance = new ContactClassifierProvider();

        /**
         * The same provider under the name Kotlin callers use.
         */
        public static final ContactClassifierProvider INSTANCE = instance;
    }

    @Override
    public final Object get() {
        return new ContactInputClassifier();
    }

}
