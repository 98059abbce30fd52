/*
 * Captures a stream position: a recoverable flag, an epoch string, a long offset, a positioned
 * flag and a data value. Getters exist for every field except positioned_. The default instance,
 * built once in the static initializer, is returned by both getDefaultInstance and
 * getSharedInstance. k uses it for the parser and the field-name table.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class StreamState extends hb.v_2<StreamState, StreamState.Builder> implements p0_2 {
    public static final int DATA_FIELD_NUMBER = 7;
    public static final int EPOCH_FIELD_NUMBER = 4;
    private static final StreamState DEFAULT_INSTANCE;
    public static final int OFFSET_FIELD_NUMBER = 5;
    private static volatile w0<StreamState> PARSER = null;
    public static final int POSITIONED_FIELD_NUMBER = 6;
    public static final int RECOVERABLE_FIELD_NUMBER = 1;
    private hb.g_2 data_;
    private String epoch_;
    /**
     * Declared long, so offsets beyond the int range fit; it starts at 0.
     */
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;

    /**
     * epoch_ starts as "" and data_ takes hb.g_2.v; offset_ stays 0 and both flags stay false.
     */
    public StreamState() {
        String str = "";
        this.epoch_ = str;
        this.data_ = hb.g_2.v;
    }

    public final hb.g_2 getData() {
        return this.data_;
    }

    public final String getEpoch() {
        return this.epoch_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final boolean getRecoverable() {
        return this.recoverable_;
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Order follows field numbers: recoverable 1, epoch 4, offset 5, positioned 6,
                // data 7.
                Object[] objArr = {"recoverable_", "epoch_", "offset_", "positioned_", "data_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StreamState();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read outside the lock plus a second read inside it means only one
                // parser is ever created.
                w0<StreamState> parser = PARSER;
                if (parser == null) {
                    synchronized (StreamState.class) {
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

    public static StreamState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends hb.v_2.a_2<StreamState, Builder> implements p0_2 {
        public Builder() {
            super(StreamState.getDefaultInstance());
        }
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static StreamState getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class load, before any Builder can be made.
        StreamState streamState = new StreamState();
        DEFAULT_INSTANCE = streamState;
        hb.v_2.q(StreamState.class, streamState);
    }
}
