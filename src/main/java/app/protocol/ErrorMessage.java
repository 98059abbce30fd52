/*
 * Represents an error reply: an int code, a message text and a temporary flag, each read through a
 * plain getter. A new instance has code 0, an empty message and temporary false. k supplies the
 * base class with the shared default, new instances, builders, the parser and the ordered
 * field-name table.
 */
package app.protocol;

import hb.a1_2;
import hb.p0_2;
import hb.w0;

public final class ErrorMessage extends hb.v_2<ErrorMessage, ErrorMessage.Builder> implements p0_2 {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final ErrorMessage DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile w0<ErrorMessage> PARSER = null;
    public static final int TEMPORARY_FIELD_NUMBER = 3;
    private int code_;
    private String message_;
    private boolean temporary_;

    public ErrorMessage() {
        String str = "";
        this.message_ = str;
    }

    public final int getCode() {
        return this.code_;
    }

    public final String getMessage() {
        return this.message_;
    }

    public final boolean getTemporary() {
        return this.temporary_;
    }

    @Override // hb.v_2
    public final Object k(hb.v_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // code 1, message 2, temporary 3, in the same order as the field-number constants.
                Object[] objArr = {"code_", "message_", "temporary_"};
                return new a1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ErrorMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked without the lock first; the lock is taken only while PARSER is still
                // null, and the value is read again inside it.
                w0<ErrorMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorMessage.class) {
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

    public static ErrorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends hb.v_2.a_2<ErrorMessage, Builder> implements p0_2 {
        public Builder() {
            super(ErrorMessage.getDefaultInstance());
        }
    }

    /**
     * Alias of getDefaultInstance that returns the very same object.
     */
    public static ErrorMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is created at class load, so getSharedInstance never returns null.
        ErrorMessage errorMessage = new ErrorMessage();
        DEFAULT_INSTANCE = errorMessage;
        hb.v_2.q(ErrorMessage.class, errorMessage);
    }
}
