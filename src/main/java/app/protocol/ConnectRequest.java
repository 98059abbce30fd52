/*
 * Defines the connection request message: a token, a data value, a name, a version, and a map from
 * strings to SubscribeRequest entries, each with a field-number constant. A default instance is
 * built once in the static initializer. The dispatch method k uses it to hand the base class new
 * instances, builders, a lazily created parser and a field-name table. Static helpers set the
 * token and the name, and return the subs map after replacing it when its u flag is false.
 */
package app.protocol;

import hb.a1_2;
import hb.o1_2;
import hb.p0_2;
import hb.w0;

public final class ConnectRequest extends hb.v_2<ConnectRequest, ConnectRequest.Builder> implements p0_2 {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final ConnectRequest DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 4;
    private static volatile w0<ConnectRequest> PARSER = null;
    public static final int SUBS_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 5;
    private hb.g_2 data_;
    private String name_;
    /**
     * Starts as the static hb.i0_2.v value assigned in the constructor; internalGetMutableSubs may
     * replace it before returning it.
     */
    private hb.i0_2<String, SubscribeRequest> subs_;
    private String token_;
    private String version_;

    /**
     * A nested holder is initialized by the JVM only on its first access, which comes when k
     * builds the field table. SubscribeRequest.getSharedInstance() is therefore called then, not
     * when ConnectRequest loads.
     */
    public static final class SubsEntryHolder {
        public static final hb.h0_2<String, SubscribeRequest> DEFAULT_ENTRY = new hb.h0_2<>(o1_2.w, o1_2.MESSAGE, SubscribeRequest.getSharedInstance());
    }

    public ConnectRequest() {
        hb.g_2 emptyData = hb.g_2.v;
        this.subs_ = (hb.i0_2<String, SubscribeRequest>) hb.i0_2.v;
        this.token_ = "";
        this.data_ = emptyData;
        this.name_ = "";
        this.version_ = "";
    }

    /**
     * Reads request.subs_; when its u flag is false, the field is replaced with subs.c() and the
     * new value is returned. A null request throws NullPointerException on the first field read.
     */
    public static hb.i0_2<String, SubscribeRequest> internalGetMutableSubs(ConnectRequest request) {
        hb.i0_2<String, SubscribeRequest> subs = request.subs_;
        if (!subs.u) {
            request.subs_ = subs.c();
        }
        return request.subs_;
    }

    /**
     * Casts whatever k returns for NEW_BUILDER; in k the Builder case builds from
     * DEFAULT_INSTANCE, so the static initializer must already have run.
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
                // Entries follow ascending field numbers: token 1, data 2, subs 3, name 4, version
                // 5. The map's default entry sits right after subs_.
                Object[] objArr = {"token_", "data_", "subs_", SubsEntryHolder.DEFAULT_ENTRY, "name_", "version_"};
                ConnectRequest connectRequest = DEFAULT_INSTANCE;
                return new a1_2(connectRequest, "", objArr);
            case 3:
                return new ConnectRequest();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. PARSER is volatile, so an unlocked non-null read sees a
                // fully built parser. The second read inside the lock stops two threads that both
                // saw null from each creating one.
                w0<ConnectRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hb.v_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any ordinal past 6 throws.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConnectRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setToken(ConnectRequest request, String token) {
        // The getClass() calls throw NullPointerException on a null request or token before the
        // assignment, so token_ is never set to null here.
        request.getClass();
        token.getClass();
        request.token_ = token;
    }

    public static void setJavaName(ConnectRequest request) {
        request.getClass();
        request.name_ = "java";
    }

    public static final class Builder extends hb.v_2.a_2<ConnectRequest, Builder> implements p0_2 {
        public Builder() {
            super(ConnectRequest.getDefaultInstance());
        }
    }

    static {
        // Built at class load, so DEFAULT_INSTANCE is non-null before getDefaultInstance,
        // newBuilder or any Builder constructor can run. The instance is then passed with the
        // class to hb.v_2.q.
        ConnectRequest connectRequest = new ConnectRequest();
        DEFAULT_INSTANCE = connectRequest;
        hb.v_2.q(ConnectRequest.class, connectRequest);
    }
}
