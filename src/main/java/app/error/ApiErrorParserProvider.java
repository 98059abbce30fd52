/*
 * Dagger factory that builds a new ApiErrorParser on every get(); Holder keeps one shared instance
 * of the factory.
 */
package app.error;

import dagger.internal.Factory;

public final class ApiErrorParserProvider implements Factory {

    public static final class Holder {
        public static final ApiErrorParserProvider INSTANCE = new ApiErrorParserProvider();
    }

    @Override
    public final Object get() {
        return new ApiErrorParser();
    }
}
