/*
 * Provider that builds a new NameInputClassifier on each get call. One shared provider is kept in
 * InstanceHolder.
 */
package app.validation;

import javax.inject.Provider;

public final class NameClassifierProvider implements Provider {

    public static final class InstanceHolder {
        /**
         * The nested holder class creates this instance only when InstanceHolder is first used.
         */
        public static final NameClassifierProvider instance = new NameClassifierProvider();

        /**
         * The same provider under the name Kotlin callers use.
         */
        public static final NameClassifierProvider INSTANCE = instance;
    }

    @Override
    public final Object get() {
        return new NameInputClassifier();
    }

}
