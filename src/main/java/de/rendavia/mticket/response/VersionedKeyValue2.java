/*
 * Protocol buffer lite message that carries an integer version (field 1) and a key value byte
 * string (field 3) on the shaded Tink protobuf runtime. A single default instance, registered in
 * the static block, serves as the template for builders, parsing and the parser. Callers change
 * values only through Builder, which copies the instance before writing. dynamicMethod answers the
 * runtime's requests for new instances, builders, field metadata, the default instance and the
 * parser.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements KeysetSource {
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * volatile so that a parser published by one thread is seen fully built by the unsynchronized
     * first check in other threads.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Version 0 and empty bytes are the protobuf defaults reported for fields that were never set.
     */
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, Builder> implements KeysetSource {
        private Builder() {
            super(VersionedKeyValue2.DEFAULT_INSTANCE);
        }

        public Builder setKeyValue(ByteString value) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from it keep their values.
            copyOnWrite();
            ((VersionedKeyValue2) this.instance).setKeyValue(value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((VersionedKeyValue2) this.instance).setVersion(value);
            return this;
        }
    }

    static {
        VersionedKeyValue2 defaultInstance = new VersionedKeyValue2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, defaultInstance);
    }

    private VersionedKeyValue2() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parses through the shared default instance with the given extension registry; malformed
     * input raises InvalidProtocolBufferException.
     */
    public static VersionedKeyValue2 parseFrom(ByteString input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (VersionedKeyValue2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    private void setKeyValue(ByteString keyValue) {
        // Calling getClass() on null throws NullPointerException, so a null value is rejected
        // before the field is assigned.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The field names refer to the private fields above by name, so renaming either
                // field also requires changing this table.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily created parser, guarded by double-checked locking
                Parser<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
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
                // Returns 1, reporting the message as initialized; the matching set request is
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Every other runtime request is unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
