/*
 * Holds a protobuf-lite message with six optional fields: version, versionFull, level, errorCode,
 * messageId and versionKind. The stream constructor, reached through PARSER, reads varint fields,
 * records the ones present in bitField0 and keeps unrecognised data as raw bytes.
 * getSerializedSize and writeTo handle only fields whose bit is set, then the unknown bytes. The
 * Builder tracks its own presence bits, and buildPartial copies values and bits into a new
 * message; mergeFrom copies only the fields present in its source.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class VersionRequirement extends GeneratedMessageLite implements UnknownFieldsHolder {
    /**
     * Every parsed instance comes from the stream constructor; on a parse error, that constructor
     * attaches the partly filled message to the thrown exception.
     */
    public static Parser<VersionRequirement> PARSER = new AbstractParser<VersionRequirement>() {
        @Override
        public VersionRequirement parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new VersionRequirement(input, extensionRegistry);
        }
    };
    /**
     * Shared empty message created in the static block; Builder.mergeFrom compares against it by
     * reference to skip work.
     */
    private static final VersionRequirement DEFAULT_INSTANCE;
    /**
     * Cached result of isInitialized, where -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count from getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 version, 2 versionFull, 4 level, 8 errorCode, 16 messageId, 32 versionKind.
     * A getter still returns the default when its bit is clear, so callers check hasX first.
     */
    private int bitField0;
    private int errorCode;
    private Level2 level;
    private int messageId;
    private int version;
    private int versionFull;
    private VersionKind versionKind;
    /**
     * Bytes of fields this class does not recognise; they are counted in getSerializedSize and
     * passed to the output after the known fields in writeTo.
     */
    private final ByteString unknownFields;

    /**
     * Severity of the requirement; getNumber returns the wire number, which for these constants is
     * 0, 1 and 2 in declaration order.
     */
    public enum Level2 implements Internal.EnumLite {

        WARNING(0, 0),
        ERROR(1, 1),
        HIDDEN(2, 2);

        private final int value;

        static {
            new Internal.EnumLiteMap<Level2>() {
                @Override
                public Level2 findValueByNumber(int value) {
                    return Level2.forNumber(value);
                }
            };
        }

        Level2(int index, int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to a constant; any number outside 0..2 yields null, which the
         * parser treats as an unrecognised value.
         */
        public static Level2 forNumber(int value) {
            switch (value) {
                case 0:
                    return WARNING;
                case 1:
                    return ERROR;
                case 2:
                    return HIDDEN;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    public enum VersionKind implements Internal.EnumLite {

        LANGUAGE_VERSION(0, 0),
        COMPILER_VERSION(1, 1),
        API_VERSION(2, 2);

        private final int value;

        private VersionKind(int i, int i2) {
            this.value = i2;
        }

        static {
            new Internal.EnumLiteMap<VersionKind>() {
                @Override
                public VersionKind findValueByNumber(int value) {
                    return VersionKind.forNumber(value);
                }
            };
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Same contract as Level2.forNumber: 0, 1 and 2 map to constants, and anything else, such
         * as 3 or -1, returns null.
         */
        public static VersionKind forNumber(int i) {
            if (i == 0) {
                return LANGUAGE_VERSION;
            }
            if (i == 1) {
                return COMPILER_VERSION;
            }
            if (i != 2) {
                return null;
            }
            return API_VERSION;
        }
    }

    /**
     * Used by buildPartial, which fills in the field values and bitField0 after this returns; the
     * unknown bytes come from the builder.
     */
    private VersionRequirement(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE; there is no input, so unknownFields is empty, and the static
     * block sets the field defaults afterwards.
     */
    private VersionRequirement(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public static VersionRequirement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Defaults returned for absent fields. level defaults to ERROR rather than the zero-numbered
     * WARNING, and the Builder's field initialisers repeat these values.
     */
    private void initFields() {
        this.version = 0;
        this.versionFull = 0;
        this.level = Level2.ERROR;
        this.errorCode = 0;
        this.messageId = 0;
        this.versionKind = VersionKind.LANGUAGE_VERSION;
    }

    static {
        // bitField0 stays 0, so every hasX of the default instance returns false.
        VersionRequirement defaultInstance = new VersionRequirement(true);
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    /**
     * Reads one tag after another until a tag of 0 arrives or parseUnknownField returns false.
     * Each known tag is the field number shifted left by three with wire type 0, so 8 is field 1,
     * 24 is field 3 and 48 is field 6.
     */
    private VersionRequirement(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set before reading, so fields absent from the input keep them.
        initFields();
        // Unknown fields and unrecognised enum numbers are collected in this buffer instead of
        // being dropped.
        ByteString.Output unknownFields2 = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields2, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.K();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0 |= 1;
                        this.version = input.s();
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.versionFull = input.s();
                    } else if (tag == 24) {
                        // Tag 24 is field 3. An enum number outside 0..2, for example 7, is not
                        // stored: the tag and raw number go to the unknown-field output, and bit 4
                        // stays clear, so hasLevel is false and getLevel gives ERROR.
                        int rawValue = input.n();
                        Level2 value = Level2.forNumber(rawValue);
                        if (value == null) {
                            output.o0(tag);
                            output.o0(rawValue);
                        } else {
                            this.bitField0 |= 4;
                            this.level = value;
                        }
                    } else if (tag == 32) {
                        this.bitField0 |= 8;
                        this.errorCode = input.s();
                    } else if (tag == 40) {
                        this.bitField0 |= 16;
                        this.messageId = input.s();
                    } else if (tag == 48) {
                        // Tag 48 is field 6 and is handled like level: an unrecognised number goes
                        // with the unknown bytes, and hasVersionKind stays false.
                        int rawValue2 = input.n();
                        VersionKind value2 = VersionKind.forNumber(rawValue2);
                        if (value2 == null) {
                            output.o0(tag);
                            output.o0(rawValue2);
                        } else {
                            this.bitField0 |= 32;
                            this.versionKind = value2;
                        }
                    } else if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                        // A false result from parseUnknownField ends the loop, just as a tag of 0
                        // does.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message travels with the exception, so a Builder can still
                    // merge what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Any other I/O failure is wrapped in an InvalidProtocolBufferException that
                    // carries the same partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On failure, the unknown bytes collected so far are still stored before the
                // exception propagates; unknownFields is final and is assigned on both the failure
                // path and the normal path.
                try {
                    output.I();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFields2.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        try {
            output.I();
        } catch (IOException ignored2) {
        } finally {
            this.unknownFields = unknownFields2.toByteString();
        }
        makeExtensionsImmutable();
    }

    /**
     * Presence test for field 1; getVersion alone cannot tell an explicit 0 from an absent field.
     */
    public boolean hasVersion() {
        return (this.bitField0 & 1) == 1;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean hasVersionFull() {
        return (this.bitField0 & 2) == 2;
    }

    public int getVersionFull() {
        return this.versionFull;
    }

    public boolean hasLevel() {
        return (this.bitField0 & 4) == 4;
    }

    public Level2 getLevel() {
        return this.level;
    }

    public boolean hasErrorCode() {
        return (this.bitField0 & 8) == 8;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean hasMessageId() {
        return (this.bitField0 & 16) == 16;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public boolean hasVersionKind() {
        return (this.bitField0 & 32) == 32;
    }

    public VersionKind getVersionKind() {
        return this.versionKind;
    }

    @Override
    public Parser<VersionRequirement> getParserForType() {
        return PARSER;
    }

    /**
     * No field is checked: the first call caches 1, and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Adds the encoded size of each present field and the length of the unknown bytes, then caches
     * the total so later calls, including the one in writeTo, return it directly.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0 & 1) == 1) {
            size2 = 0 + CodedOutputStream.o(1, this.version);
        }
        if ((this.bitField0 & 2) == 2) {
            size2 += CodedOutputStream.o(2, this.versionFull);
        }
        if ((this.bitField0 & 4) == 4) {
            size2 += CodedOutputStream.h(3, this.level.getNumber());
        }
        if ((this.bitField0 & 8) == 8) {
            size2 += CodedOutputStream.o(4, this.errorCode);
        }
        if ((this.bitField0 & 16) == 16) {
            size2 += CodedOutputStream.o(5, this.messageId);
        }
        if ((this.bitField0 & 32) == 32) {
            size2 += CodedOutputStream.h(6, this.versionKind.getNumber());
        }
        int size3 = size2 + this.unknownFields.size();
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called for its side effect of filling memoizedSerializedSize before anything is written.
        getSerializedSize();
        // Fields are written in ascending field number, 1 to 6, each only when its presence bit is
        // set, and the unknown bytes follow them.
        if ((this.bitField0 & 1) == 1) {
            output.a0(1, this.version);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a0(2, this.versionFull);
        }
        if ((this.bitField0 & 4) == 4) {
            output.S(3, this.level.getNumber());
        }
        if ((this.bitField0 & 8) == 8) {
            output.a0(4, this.errorCode);
        }
        if ((this.bitField0 & 16) == 16) {
            output.a0(5, this.messageId);
        }
        if ((this.bitField0 & 32) == 32) {
            output.S(6, this.versionKind.getNumber());
        }
        output.i0(this.unknownFields);
    }

    /**
     * A new builder has no presence bits set and holds the same defaults as initFields.
     */
    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields whose hasX is true, plus the unknown bytes.
     */
    public static Builder newBuilderFrom(VersionRequirement prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * Mutable counterpart of the message: each setter records a presence bit along with the value,
     * and buildPartial transfers both into a new message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionRequirement, Builder>
            implements UnknownFieldsHolder {
        private int bitField0;
        private int errorCode;
        private Level2 level = Level2.ERROR;
        private int messageId;
        private VersionKind versionKind = VersionKind.LANGUAGE_VERSION;
        private int version;
        private int versionFull;

        private static Builder create() {
            return new Builder();
        }

        private Builder() {
            initFields();
        }

        private void initFields() {
        }

        /**
         * Copies the fields present in other onto this builder and leaves fields absent there
         * untouched; unknown bytes are appended, not replaced. The default instance is skipped
         * outright because it has no bits set and no unknown bytes.
         */
        @Override
        public Builder mergeFrom(VersionRequirement other) {
            if (other == VersionRequirement.getDefaultInstance()) {
                return this;
            }
            if (other.hasVersion()) {
                setVersion(other.getVersion());
            }
            if (other.hasVersionFull()) {
                setVersionFull(other.getVersionFull());
            }
            if (other.hasLevel()) {
                setLevel(other.getLevel());
            }
            if (other.hasErrorCode()) {
                setErrorCode(other.getErrorCode());
            }
            if (other.hasMessageId()) {
                setMessageId(other.getMessageId());
            }
            if (other.hasVersionKind()) {
                setVersionKind(other.getVersionKind());
            }
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Parses a whole message from the stream and merges it. If parsing throws
         * InvalidProtocolBufferException, the partial message attached to the exception is merged
         * first, so fields read before the error stay in this builder, and the exception is then
         * rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            VersionRequirement parsedMessage = null;
            VersionRequirement parsedMessage2;
            try {
                try {
                    parsedMessage2 = VersionRequirement.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VersionRequirement) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        public Builder setVersion(int value) {
            this.bitField0 |= 1;
            this.version = value;
            return this;
        }

        public Builder setVersionFull(int value) {
            this.bitField0 |= 2;
            this.versionFull = value;
            return this;
        }

        public Builder setLevel(Level2 value) {
            // Rejects null before the presence bit is touched, so a failed call leaves the builder
            // unchanged.
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.level = value;
            return this;
        }

        public Builder setErrorCode(int value) {
            this.bitField0 |= 8;
            this.errorCode = value;
            return this;
        }

        public Builder setMessageId(int value) {
            this.bitField0 |= 16;
            this.messageId = value;
            return this;
        }

        public Builder setVersionKind(VersionKind value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 32;
            this.versionKind = value;
            return this;
        }

        /**
         * isInitialized always returns true for this message, so build returns the buildPartial
         * result and never throws here.
         */
        @Override
        public VersionRequirement build() {
            VersionRequirement result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        /**
         * Values are copied unconditionally, but a presence bit is carried only if it was set
         * here; after only setErrorCode(5), the result has bitField0 8, errorCode 5 and every
         * other field at its default.
         */
        public VersionRequirement buildPartial() {
            VersionRequirement result = new VersionRequirement(this);
            int from_bitField0 = this.bitField0;
            int to_bitField0 = 0;
            if ((from_bitField0 & 1) == 1) {
                to_bitField0 = 0 | 1;
            }
            result.version = this.version;
            if ((from_bitField0 & 2) == 2) {
                to_bitField0 |= 2;
            }
            result.versionFull = this.versionFull;
            if ((from_bitField0 & 4) == 4) {
                to_bitField0 |= 4;
            }
            result.level = this.level;
            if ((from_bitField0 & 8) == 8) {
                to_bitField0 |= 8;
            }
            result.errorCode = this.errorCode;
            if ((from_bitField0 & 16) == 16) {
                to_bitField0 |= 16;
            }
            result.messageId = this.messageId;
            if ((from_bitField0 & 32) == 32) {
                to_bitField0 |= 32;
            }
            result.versionKind = this.versionKind;
            result.bitField0 = to_bitField0;
            return result;
        }

        /**
         * Copies through a built message, so only fields with presence bits, plus the unknown
         * bytes, reach the new builder.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }
    }
}
