/*
 * Holds the reply to a connection: client, session, version and node strings, an expires flag and
 * ttl, ping and pong values, a data value, and a string-keyed map of SubscribeResult entries.
 * Readers use the getters; getSubsMap wraps the map so it cannot be changed through the returned
 * view. As in the other messages, k serves the base class with the default instance, new instances
 * and builders, a lazily created parser, and a table of field names in field-number order.
 */
package app.protocol;

import hb.a1_2;
import hb.o1_2;
import hb.p0_2;
import hb.w0;

import java.util.Collections;
import java.util.Map;

public final class ConnectResult extends hb.v_2<ConnectResult, ConnectResult.Builder> implements p0_2 {
    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 5;
    private static final ConnectResult DEFAULT_INSTANCE;
    public static final int EXPIRES_FIELD_NUMBER = 3;
    public static final int NODE_FIELD_NUMBER = 10;
    private static volatile w0<ConnectResult> PARSER = null;
    public static final int PING_FIELD_NUMBER = 7;
    public static final int PONG_FIELD_NUMBER = 8;
    public static final int SESSION_FIELD_NUMBER = 9;
    public static final int SUBS_FIELD_NUMBER = 6;
    public static final int TTL_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 2;
    private String client_;
    private hb.g_2 data_;
    private boolean expires_;
    private String node_;
    private int ping_;
    private boolean pong_;
    private String session_;
    private hb.i0_2<String, SubscribeResult> subs_;
    private int ttl_;
    private String version_;

    /**
     * Initialized only on first access, when k builds its field table. At that point
     * SubscribeResult.getSharedInstance() supplies the value template for map entries.
     */
    public static final class SubsEntryHolder {
        public static final hb.h0_2<String, SubscribeResult> DEFAULT_ENTRY = new hb.h0_2<>(o1_2.w, o1_2.MESSAGE, SubscribeResult.getSharedInstance());
    }

    /**
     * Only reference fields are set here. ping_, ttl_, expires_ and pong_ keep 0 and false, so a
     * fresh instance reads as ttl 0 with expires false.
     */
    public ConnectResult() {
        hb.g_2 emptyData = hb.g_2.v;
        this.subs_ = (hb.i0_2<String, SubscribeResult>) hb.i0_2.v;
        this.client_ = "";
        this.version_ = "";
        this.data_ = emptyData;
        this.session_ = "";
        this.node_ = "";
    }

    public final int getPing() {
        return this.ping_;
    }

    public final boolean getPong() {
        return this.pong_;
    }

    public final String getClient() {
        return this.client_;
    }

    public final boolean getExpires() {
        return this.expires_;
    }

    public final int getTtl() {
        return this.ttl_;
    }

    /**
     * Returns a read-only view of the map that subs_ holds at the call. put or remove on the view
     * throws UnsupportedOperationException.
     */
    public final Map<String, SubscribeResult> getSubsMap() {
        return Collections.unmodifiableMap(this.subs_);
    }

    public final hb.g_2 getData() {
        return this.data_;
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Order matches field numbers 1 to 10: client, version, expires, ttl, data, subs
                // (followed by its default entry), ping, pong, session, node.
                Object[] objArr = {"client_", "version_", "expires_", "ttl_", "data_", "subs_", SubsEntryHolder.DEFAULT_ENTRY, "ping_", "pong_", "session_", "node_"};
                ConnectResult connectResult = DEFAULT_INSTANCE;
                return new a1_2(connectResult, "", objArr);
            case 3:
                return new ConnectResult();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once; later calls return the cached value without
                // taking the lock.
                w0<ConnectResult> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectResult.class) {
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

    public static ConnectResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends hb.v_2.a_2<ConnectResult, Builder> implements p0_2 {
        public Builder() {
            super(ConnectResult.getDefaultInstance());
        }
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ConnectResult getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Must run before any Builder is made, since Builder passes getDefaultInstance() to its
        // superclass.
        ConnectResult connectResult = new ConnectResult();
        DEFAULT_INSTANCE = connectResult;
        hb.v_2.q(ConnectResult.class, connectResult);
    }
}
