/*
 * Describes a history query for one channel: a limit, a since position of type StreamPosition and
 * a reverse flag. Field numbers jump from 1 to 7, and the name table in k lists the fields in that
 * numeric order. No accessors are declared in this class.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class HistoryRequest extends hb.v_2<HistoryRequest, HistoryRequest.Builder> implements p0_2 {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final HistoryRequest DEFAULT_INSTANCE;
    public static final int LIMIT_FIELD_NUMBER = 7;
    private static volatile w0<HistoryRequest> PARSER = null;
    public static final int REVERSE_FIELD_NUMBER = 9;
    public static final int SINCE_FIELD_NUMBER = 8;
    private String channel_;
    private int limit_;
    private boolean reverse_;
    /**
     * Has no initializer, so a fresh instance holds null here, unlike channel_, which starts as
     * "".
     */
    private StreamPosition since_;

    public HistoryRequest() {
        String str = "";
        this.channel_ = str;
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Order follows field numbers 1, 7, 8, 9 even though the numbers are not
                // contiguous.
                Object[] objArr = {"channel_", "limit_", "since_", "reverse_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new HistoryRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                w0<HistoryRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (HistoryRequest.class) {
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

    public static HistoryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends hb.v_2.a_2<HistoryRequest, Builder> implements p0_2 {
        public Builder() {
            super(HistoryRequest.getDefaultInstance());
        }
    }

    static {
        // Runs once at class load; every Builder and the lazily made parser start from this same
        // instance.
        HistoryRequest historyRequest = new HistoryRequest();
        DEFAULT_INSTANCE = historyRequest;
        hb.v_2.q(HistoryRequest.class, historyRequest);
    }
}
