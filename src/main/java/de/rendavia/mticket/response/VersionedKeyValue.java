/*
 * Protocol buffer lite message holding an int version as field 1 and a byte-string key value as
 * field 3. Reads go through the getters, and writes happen only through the Builder, which copies
 * the instance before each private setter runs, so messages already built stay unchanged. The
 * protobuf runtime drives creation, parsing and schema lookup through dynamicMethod, which hands
 * out the registered default instance, new instances, builders and a lazily created parser.
 */
package de.rendavia.mticket.response;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<VersionedKeyValue> PARSER;
    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;
    private int version_;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    private VersionedKeyValue() {
        // Starts keyValue_ at the empty byte string, so getKeyValue never returns null; version_
        // starts at 0.
        com.google.crypto.tink.shaded.protobuf.ByteString empty = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
        this.keyValue_ = empty;
    }

    public static VersionedKeyValue.Builder newBuilder() {
        return (VersionedKeyValue.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Parses with DEFAULT_INSTANCE as the template; malformed bytes throw
        // InvalidProtocolBufferException.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
        // getClass() throws NullPointerException on a null value, so a null never reaches
        // keyValue_.
        value.getClass();
        this.keyValue_ = value;
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning initialized, so no per-field check runs.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile and read again inside the class lock,
                // so concurrent first calls create only one parser.
                com.google.crypto.tink.shaded.protobuf.Parser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<VersionedKeyValue, VersionedKeyValue.Builder> implements VersionedKeyValueOrBuilder {
        private Builder() {
            super(VersionedKeyValue.DEFAULT_INSTANCE);
        }

        public VersionedKeyValue.Builder setKeyValue(com.google.crypto.tink.shaded.protobuf.ByteString value) {
            // copyOnWrite runs before the setter, so a message already built from this builder is
            // not changed by later set calls.
            copyOnWrite();
            ((VersionedKeyValue) this.instance).setKeyValue(value);
            return this;
        }

        public VersionedKeyValue.Builder setVersion(int value) {
            copyOnWrite();
            ((VersionedKeyValue) this.instance).setVersion(value);
            return this;
        }
    }
}
