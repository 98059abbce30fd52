/*
 * Reports the result of a refresh: an expires flag and an int ttl. With no constructor of its own,
 * a new instance holds false and 0.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class RefreshResult extends hb.v_2<RefreshResult, RefreshResult.Builder> implements p0_2 {
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private static final RefreshResult DEFAULT_INSTANCE;
    private static volatile w0<RefreshResult> PARSER = null;
    public static final int TTL_FIELD_NUMBER = 2;
    private boolean expires_;
    private int ttl_;

    /**
     * Starts from getDefaultInstance(), so it relies on the static initializer below having set
     * DEFAULT_INSTANCE.
     */
    public static final class Builder extends hb.v_2.a_2<RefreshResult, Builder> implements p0_2 {
        public Builder() {
            super(RefreshResult.getDefaultInstance());
        }
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // expires_ then ttl_, matching field numbers 1 and 2.
                Object[] objArr = {"expires_", "ttl_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RefreshResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily created with double-checked locking on the volatile PARSER, so at most
                // one parser is ever stored.
                w0<RefreshResult> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hb.v_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RefreshResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Creates the shared default once and passes it with the class to hb.v_2.q.
        RefreshResult refreshResult = new RefreshResult();
        DEFAULT_INSTANCE = refreshResult;
        hb.v_2.q(RefreshResult.class, refreshResult);
    }
}
