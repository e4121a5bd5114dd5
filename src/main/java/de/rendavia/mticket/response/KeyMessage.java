/*
 * Protocol buffer lite message, on the Tink-shaded protobuf runtime, that holds a key as three
 * fields: an int version, a KeyParams message and raw key bytes. Callers cannot change an instance
 * directly. The private setters are reached only through KeyMessageBuilder, and parseFrom decodes
 * bytes against the shared DEFAULT_INSTANCE. dynamicMethod is the hook the runtime calls to get
 * new instances, builders, the field layout, the default instance and the parser.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.KeyMessageBuilder> implements KeyMessageOrBuilder {
    private static final KeyMessage DEFAULT_INSTANCE;
    /**
     * Field numbers 1 to 3 are the wire tags for version, params and key value. Changing them
     * makes keys serialized earlier unreadable.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in dynamicMethod. It is volatile so that a parser written by one thread is
     * seen fully built by other threads in the double-checked initialization.
     */
    private static volatile Parser<KeyMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as ByteString.EMPTY rather than null. Because setKeyValue rejects null, getKeyValue
     * never returns null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    /**
     * May remain null; getParams then substitutes the KeyParams default instance.
     */
    private KeyParams params_;
    private int version_;

    /**
     * Each setter writes into the message under construction and returns the builder so that calls
     * chain, for example newBuilder().setVersion(0).setParams(p).setKeyValue(k).
     */
    public static final class KeyMessageBuilder extends GeneratedMessageLite.Builder<KeyMessage, KeyMessageBuilder> implements KeyMessageOrBuilder {

        public KeyMessageBuilder setKeyValue(ByteString keyValue) {
            x();
            ((KeyMessage) this.b).setKeyValue(keyValue);
            return this;
        }

        public KeyMessageBuilder setParams(KeyParams params) {
            x();
            ((KeyMessage) this.b).setParams(params);
            return this;
        }

        public KeyMessageBuilder setVersion(int i) {
            x();
            ((KeyMessage) this.b).setVersion(i);
            return this;
        }

        /**
         * Starts from DEFAULT_INSTANCE, so unset fields keep their defaults: version 0, no params
         * and empty key bytes.
         */
        private KeyMessageBuilder() {
            super(KeyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // Registers the default instance with the runtime when the class loads. The runtime needs
        // it before parsing or building, and it is also the template for newBuilder and parseFrom.
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, keyMessage);
    }

    private KeyMessage() {
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.s();
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes are not a valid encoding of this
     * message. The extension registry is passed through unchanged.
     */
    public static KeyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeyValue(ByteString keyValue) {
        // Calling getClass() on a null argument throws NullPointerException, so a null key value
        // is rejected before the field is assigned.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setParams(KeyParams params) {
        // The same null rejection as for the key value: a null params message throws before the
        // field changes.
        params.getClass();
        this.params_ = params;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams params = this.params_;
        // A missing params message reads as the KeyParams default instance rather than null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new KeyMessageBuilder();
            case BUILD_MESSAGE_INFO:
                // Lists the backing field names that the runtime binds to the message's declared
                // fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking. The unsynchronized read skips the lock once PARSER is
                // set, and the second read inside the lock stops two threads from each creating
                // their own parser.
                Parser<KeyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, so initialization checks always pass. Storing the
                // memoized result is a no-op.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method request throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
