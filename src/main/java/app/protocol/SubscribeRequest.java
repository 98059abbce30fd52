/*
 * Models a subscription request: channel and token strings, recover, positioned, recoverable and
 * joinLeave flags, an epoch with a long offset, and a data value. ConnectRequest uses its shared
 * default as the value template for its subs map entries. Static helpers change single fields in
 * place: setRecover only sets recover_ to true, setEpoch rejects null, and setOffset stores any
 * long.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class SubscribeRequest extends hb.v_2<SubscribeRequest, SubscribeRequest.Builder> implements p0_2 {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 8;
    public static final int EPOCH_FIELD_NUMBER = 6;
    public static final int JOIN_LEAVE_FIELD_NUMBER = 11;
    private static final SubscribeRequest DEFAULT_INSTANCE;
    public static final int OFFSET_FIELD_NUMBER = 7;
    private static volatile w0<SubscribeRequest> PARSER = null;
    public static final int POSITIONED_FIELD_NUMBER = 9;
    public static final int RECOVERABLE_FIELD_NUMBER = 10;
    public static final int RECOVER_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 2;
    private String channel_;
    private hb.g_2 data_;
    private String epoch_;
    private boolean joinLeave_;
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;
    private boolean recover_;
    private String token_;

    /**
     * The three strings share the "" literal and data_ takes hb.g_2.v; offset_ is 0 and all four
     * flags are false.
     */
    public SubscribeRequest() {
        String str = "";
        this.channel_ = str;
        this.token_ = str;
        this.epoch_ = str;
        this.data_ = hb.g_2.v;
    }

    /**
     * Gets the Builder through k on the default instance and casts it. It depends on
     * DEFAULT_INSTANCE being set by the static initializer.
     */
    public static Builder newBuilder() {
        return (Builder) ((hb.v_2.a_2) DEFAULT_INSTANCE.k(hb.v_2.f_2.NEW_BUILDER));
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Order follows field numbers 1, 2, 3, 6, 7, 8, 9, 10, 11: channel, token,
                // recover, epoch, offset, data, positioned, recoverable, joinLeave.
                Object[] objArr = {"channel_", "token_", "recover_", "epoch_", "offset_", "data_", "positioned_", "recoverable_", "joinLeave_"};
                SubscribeRequest subscribeRequest = DEFAULT_INSTANCE;
                return new a1_2(subscribeRequest, "", objArr);
            case 3:
                return new SubscribeRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy double-checked creation; once set, PARSER is returned without locking.
                w0<SubscribeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeRequest.class) {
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

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No helper here clears the flag. A null request fails with NullPointerException on the field
     * write.
     */
    public static void setRecover(SubscribeRequest request) {
        request.recover_ = true;
    }

    public static void setEpoch(SubscribeRequest request, String epoch) {
        // A null epoch throws NullPointerException before the assignment, so epoch_ keeps its
        // previous value.
        request.getClass();
        epoch.getClass();
        request.epoch_ = epoch;
    }

    /**
     * No range check: negative or very large values are stored as given.
     */
    public static void setOffset(SubscribeRequest request, long offset) {
        request.offset_ = offset;
    }

    public static final class Builder extends hb.v_2.a_2<SubscribeRequest, Builder> implements p0_2 {
        public Builder() {
            super(SubscribeRequest.getDefaultInstance());
        }
    }

    /**
     * The same object as getDefaultInstance; ConnectRequest's map entry default is built from it.
     */
    public static SubscribeRequest getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs at class load. ConnectRequest's holder triggers it when it first calls
        // getSharedInstance, if the class has not loaded before.
        SubscribeRequest subscribeRequest = new SubscribeRequest();
        DEFAULT_INSTANCE = subscribeRequest;
        hb.v_2.q(SubscribeRequest.class, subscribeRequest);
    }
}
