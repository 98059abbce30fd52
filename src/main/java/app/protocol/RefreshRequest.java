/*
 * Pairs a channel name with a token, field numbers 1 and 2, both starting as an empty string. Like
 * the other messages, it has a default instance built at class load and a Builder that starts from
 * it. k is the single switch the base class uses to get instances, the parser and the field-name
 * table.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class RefreshRequest extends hb.v_2<RefreshRequest, RefreshRequest.Builder> implements p0_2 {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final RefreshRequest DEFAULT_INSTANCE;
    private static volatile w0<RefreshRequest> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String channel_;
    private String token_;

    /**
     * Both strings are set from one literal, so neither is null in a new instance.
     */
    public RefreshRequest() {
        String str = "";
        this.channel_ = str;
        this.token_ = str;
    }

    public static final class Builder extends hb.v_2.a_2<RefreshRequest, Builder> implements p0_2 {
        public Builder() {
            super(RefreshRequest.getDefaultInstance());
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
                // channel_ comes before token_, matching field numbers 1 and 2.
                Object[] objArr = {"channel_", "token_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RefreshRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w0<RefreshRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hb.v_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinals past 6 throw UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static RefreshRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Sets DEFAULT_INSTANCE before any other static use, which Builder and the parser case of
        // k both depend on.
        RefreshRequest refreshRequest = new RefreshRequest();
        DEFAULT_INSTANCE = refreshRequest;
        hb.v_2.q(RefreshRequest.class, refreshRequest);
    }
}
