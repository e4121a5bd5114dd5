/*
 * Protocol-buffer lite message with one optional int field, number 1, plus extension support,
 * built on the protobuf runtime bundled under kotlin.reflect. Data enters either through PARSER,
 * which runs the stream constructor, or through Builder, whose setValue and mergeFrom record the
 * value and its presence bit before buildPartial copies both into a new message. A bit in
 * bitField0 tracks whether the value was set, so a stored 0 can be told apart from an absent
 * field. Serialized size and the initialized check are computed once and cached, and writeTo emits
 * field 1, then extensions, then any unknown fields kept from parsing.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class IntValueMessage extends GeneratedMessageLite.ExtendableMessage<IntValueMessage> {
    /**
     * Each parse runs the stream constructor, which reads field 1 and keeps fields it doesn't
     * recognise as raw bytes.
     */
    public static Parser<IntValueMessage> PARSER = new AbstractParser<IntValueMessage>() {
        @Override
        public IntValueMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new IntValueMessage(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance built with the no-init constructor, so it has no unknown fields; the
     * static block below zeroes its value after this field is assigned.
     */
    private static final IntValueMessage DEFAULT_INSTANCE = new IntValueMessage(true);
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * Cache for getSerializedSize: -1 means not yet computed, and the first call stores the total
     * here.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Bit 0 records whether value was set, which is what lets hasValue tell an explicit 0 from an
     * absent field.
     */
    private int bitField0;
    private int value;
    /**
     * Raw bytes of fields this message doesn't recognise; writeTo writes them back unchanged after
     * everything else.
     */
    private final ByteString unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void initFields() {
        this.value = 0;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(IntValueMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public IntValueMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public int getValue() {
        return this.value;
    }

    public boolean hasValue() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Only extensions can leave this message uninitialized, because its own single field is
        // optional.
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int fieldsSize = 0;
        // Field 1 counts only when its presence bit is set. Example: a message with no value, no
        // extensions and no unknown fields has a size of 0.
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = 0 + CodedOutputStream.o(1, this.value);
        }
        int totalSize = fieldsSize + extensionsSerializedSize() + this.unknownFields.size();
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public Parser<IntValueMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache before any bytes are written; the returned number isn't needed
        // here.
        getSerializedSize();
        GeneratedMessageLite.ExtendableMessage<IntValueMessage>.ExtensionWriter extensionWriter = newExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            output.a0(1, this.value);
        }
        // Extensions are written after field 1, limited to field numbers below 200, and unknown
        // fields come last.
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    private IntValueMessage(GeneratedMessageLite.ExtendableBuilder<IntValueMessage, ?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private IntValueMessage(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private IntValueMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Zeroes value first, so a stream without field 1 yields 0 with hasValue false.
        initFields();
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 8 is field number 1 with wire type 0, following protobuf's (field <<
                        // 3) | wireType tag layout.
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.value = input.s();
                            continue;
                        }
                        if (parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    // end of input or a field that cannot be kept ends the message
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this partly filled message lets Builder.mergeFrom keep the fields
                    // that were read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On any failure, the unknown-field bytes are still captured and the extensions
                // frozen before rethrowing, so the unfinished message carried by the exception is
                // complete up to the error.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        try {
            unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<IntValueMessage, Builder> {
        private int bitField0;
        private int value;

        private static Builder create() {
            return new Builder();
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        @Override
        public IntValueMessage build() {
            // Unlike buildPartial, this throws when the extensions are not fully initialized.
            IntValueMessage result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        public IntValueMessage buildPartial() {
            IntValueMessage result = new IntValueMessage(this);
            // Only the presence bit decides hasValue; value is copied either way, so an unset
            // builder gives value 0 with hasValue false.
            int fromBitField0 = (this.bitField0 & 1) != 1 ? 0 : 1;
            result.value = this.value;
            result.bitField0 = fromBitField0;
            return result;
        }

        @Override
        public Builder clone() {
            // Round-trips through buildPartial, so the copy receives the value, the presence bit,
            // the extensions and the unknown fields.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Builder mergeFrom(IntValueMessage other) {
            // The default instance has nothing set, so merging it would change nothing and is
            // skipped.
            if (other == IntValueMessage.getDefaultInstance()) {
                return this;
            }
            // An absent value in other never overwrites a value already set in this builder.
            if (other.hasValue()) {
                setValue(other.getValue());
            }
            mergeExtensionFields(other);
            // Unknown fields accumulate, with this builder's bytes first and other's bytes after
            // them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            IntValueMessage partialMessage = null;
            IntValueMessage parsedMessage;
            try {
                try {
                    parsedMessage = IntValueMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    partialMessage = (IntValueMessage) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable th) {
                // keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFrom(partialMessage);
                }
                throw th;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        }

        public Builder setValue(int value) {
            // Sets the presence bit even for 0: after setValue(0), hasValue is true and writeTo
            // emits field 1, while a fresh builder holding 0 emits nothing for it.
            this.bitField0 |= 1;
            this.value = value;
            return this;
        }
    }
}
