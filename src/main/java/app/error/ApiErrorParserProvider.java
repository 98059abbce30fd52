package app.error;

/**
 * Gives a new ApiErrorParser on every get(). Holder keeps one shared provider.
 */
public final class ApiErrorParserProvider implements zg.b_2 {

    public static final class Holder {
        public static final ApiErrorParserProvider INSTANCE = new ApiErrorParserProvider();
    }

    @Override
    public final Object get() {
        return new ApiErrorParser();
    }
}
