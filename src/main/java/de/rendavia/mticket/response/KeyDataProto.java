/*
 * Protobuf-lite message from the shaded Tink runtime holding a version number, raw key bytes and a
 * KeyParams message (field numbers 1, 2 and 3). The setters are private and run only through
 * Builder, which copies the message on write before changing it. The runtime drives creation,
 * parsing and field layout through dynamicMethod. The static block registers the shared default
 * instance that newBuilder, parseFrom and the parser all start from.
 */
package de.rendavia.mticket.response;

public final class KeyDataProto extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeyDataProto, KeyDataProto.Builder> implements ProtoMessageOrBuilder {
    private static final KeyDataProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Created lazily in dynamicMethod; volatile lets the double-checked locking there publish the
     * parser correctly.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyDataProto> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private KeyParams params_;
    private int version_;
    /**
     * Unset key bytes read as an empty ByteString rather than null.
     */
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeyDataProto, Builder> implements ProtoMessageOrBuilder {
        public Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString keyValue) {
            // copyOnWrite gives the builder its own copy of the message before any change, so
            // messages already built from it stay unchanged.
            copyOnWrite();
            ((KeyDataProto) this.instance).setKeyValue(keyValue);
            return this;
        }

        public Builder setParams(KeyParams keyParams) {
            copyOnWrite();
            ((KeyDataProto) this.instance).setParams(keyParams);
            return this;
        }

        public Builder setVersion(int version) {
            copyOnWrite();
            ((KeyDataProto) this.instance).setVersion(version);
            return this;
        }

        private Builder() {
            // Every new builder starts from the default instance.
            super(KeyDataProto.DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyDataProto parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the bytes do not form a valid message.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString keyValue) {
        // getClass() throws NullPointerException on a null argument, so null is rejected before
        // assignment.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setParams(KeyParams keyParams) {
        keyParams.getClass();
        this.params_ = keyParams;
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    @Override
    protected final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyDataProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime matches these names against the member fields of this class, so
                // renaming version_, keyValue_ or params_ breaks the message layout.
                Object[] objects = {"version_", "keyValue_", "params_"};
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.crypto.tink.shaded.protobuf.Parser<KeyDataProto> parser = PARSER;
                if (parser == null) {
                    // The second check under the class lock keeps two threads from each creating a
                    // parser.
                    synchronized (KeyDataProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized unconditionally, so the initialization check never fails for
                // this type.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as the KeyParams default instance, never null, so this
        // getter cannot tell unset from default.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public int getVersion() {
        return this.version_;
    }

    static {
        KeyDataProto keyDataProto = new KeyDataProto();
        DEFAULT_INSTANCE = keyDataProto;
        // Registration lets the runtime find the default instance by class.
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyDataProto.class, keyDataProto);
    }

    private KeyDataProto() {
    }
}
