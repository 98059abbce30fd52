/*
 * Carries a disconnect notice: an int code, a reason string and a reconnect flag, numbered 1 to 3.
 * It declares no getters or setters. Instances come from the default built in the static
 * initializer, from k, or from a Builder seeded with that default.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class Disconnect extends hb.v_2<Disconnect, Disconnect.Builder> implements p0_2 {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Disconnect DEFAULT_INSTANCE;
    private static volatile w0<Disconnect> PARSER = null;
    public static final int REASON_FIELD_NUMBER = 2;
    public static final int RECONNECT_FIELD_NUMBER = 3;
    private int code_;
    private String reason_;
    private boolean reconnect_;

    /**
     * Only reason_ needs an explicit start value; code_ stays 0 and reconnect_ stays false.
     */
    public Disconnect() {
        String str = "";
        this.reason_ = str;
    }

    public static final class Builder extends hb.v_2.a_2<Disconnect, Builder> implements p0_2 {
        public Builder() {
            super(Disconnect.getDefaultInstance());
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
                // Names are in field-number order: code 1, reason 2, reconnect 3.
                Object[] objArr = {"code_", "reason_", "reconnect_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Disconnect();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w0<Disconnect> parser = PARSER;
                if (parser == null) {
                    synchronized (Disconnect.class) {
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

    public static Disconnect getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is set here, before k, getDefaultInstance or a Builder can read it.
        Disconnect disconnect = new Disconnect();
        DEFAULT_INSTANCE = disconnect;
        hb.v_2.q(Disconnect.class, disconnect);
    }
}
