/*
 * A lite protocol buffer message with one repeated string field, field number 1, plus any unknown
 * fields it carries. It is built on the protobuf runtime bundled in kotlin-reflect. Parsing runs
 * through the static parser into the stream constructor, which collects the strings and re-encodes
 * unrecognised fields into a byte string. Builder gathers strings by merging other messages or
 * streams, and buildPartial hands its list to a new message. The serialised size is computed once
 * and cached, and writeTo calls for that size before writing each string followed by the raw
 * unknown bytes.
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
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList;
import kotlin.reflect.jvm.internal.impl.protobuf.ProtocolStringList;

public final class RepeatedStringMessage extends GeneratedMessageLite implements UnknownFieldsHolder {

    /**
     * Every parse ends in the stream constructor, which attaches the partly filled message to any
     * parse exception.
     */
    public static Parser<RepeatedStringMessage> parser =
            new AbstractParser<RepeatedStringMessage>() {
                @Override
                public RepeatedStringMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new RepeatedStringMessage(input, extensionRegistry);
                }
            };

    private StringList strings;
    private final ByteString unknownFields;

    /**
     * Used only for the default instance; noInit is ignored, and the static block sets the fields
     * afterwards.
     */
    private RepeatedStringMessage(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Takes the unknown fields from the builder; buildPartial sets strings afterwards.
     */
    private RepeatedStringMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private RepeatedStringMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the shared empty list, so a message with no field-1 entries still has a
        // non-null list.
        initFields();
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        int mutableBitField0 = 0;
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 marks the end of input; tag 10 is field 1 with wire type 2, since (1 << 3)
                // | 2 = 10.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1, length-delimited string
                    ByteString bytes = input.readBytes();
                    // Bit 0 records that a fresh list exists, so the first string replaces the
                    // shared EMPTY list and later strings add to the same list.
                    if ((mutableBitField0 & 0x00000001) != 0x00000001) {
                        strings = new LazyStringArrayList();
                        mutableBitField0 |= 0x00000001;
                    }
                    strings.add(bytes);
                } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly parsed message so that Builder.mergeFrom can still merge what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure: a list built here is frozen as an unmodifiable view,
            // and the unknown bytes gathered so far are kept.
            if ((mutableBitField0 & 0x00000001) == 0x00000001) {
                strings = strings.getUnmodifiableView();
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    private static final RepeatedStringMessage defaultInstance;

    static {
        // Gets the empty string list from initFields; Builder.mergeFrom compares against this
        // exact instance to skip merging.
        defaultInstance = new RepeatedStringMessage(true);
        defaultInstance.initFields();
    }

    public static RepeatedStringMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    /**
     * -1 means unknown, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field is required, so the first call stores 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        {
            // Each string costs its length prefix plus its bytes, and each entry adds one tag byte
            // because 10 fits in one varint byte; strings "ab" and "" give (1+2) + (1+0) + 2 = 6.
            int dataSize = 0;
            for (int i = 0; i < strings.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(strings.getByteString(i));
            }
            size += dataSize;
            size += 1 * getStringList().size();
        }
        size += unknownFields.size();
        // The cached size is never reset, so it relies on the message's contents not changing
        // after construction.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Parser<RepeatedStringMessage> getParserForType() {
        return parser;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its caching side effect; the returned size is not used here.
        getSerializedSize();
        for (int i = 0; i < strings.size(); i++) {
            output.writeBytes(1, strings.getByteString(i));
        }
        // Unknown fields are written unchanged after the known field.
        output.writeRawBytes(unknownFields);
    }

    private void initFields() {
        strings = LazyStringArrayList.EMPTY;
    }

    public String getString(int index) {
        return strings.get(index);
    }

    /**
     * Returns the internal list, which after parsing or building is either an unmodifiable view or
     * the shared empty list.
     */
    public ProtocolStringList getStringList() {
        return strings;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(RepeatedStringMessage prototype) {
        // Merges the prototype's strings and unknown fields into a new builder; toBuilder relies
        // on this.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<RepeatedStringMessage, Builder>
            implements UnknownFieldsHolder {

        /**
         * Bit 0 set means strings is this builder's own mutable list; clear means the list may be
         * shared with a message or be the EMPTY list.
         */
        private int bitField0;

        private StringList strings =
                LazyStringArrayList.EMPTY;

        private Builder() {
            initFields();
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // Copies by building a partial message and merging it into a fresh builder.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public RepeatedStringMessage build() {
            RepeatedStringMessage result = buildPartial();
            // isInitialized always returns true for this message, so build gives the same result
            // as buildPartial.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public RepeatedStringMessage buildPartial() {
            RepeatedStringMessage result = new RepeatedStringMessage(this);
            // Freezes an owned list and clears bit 0, so the message and the builder share one
            // unmodifiable list and a later change copies it first through ensureStringsIsMutable.
            if ((bitField0 & 0x00000001) == 0x00000001) {
                strings = strings.getUnmodifiableView();
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.strings = strings;

            return result;
        }

        @Override
        public Builder mergeFrom(RepeatedStringMessage other) {
            // Merging the default instance changes nothing.
            if (other == getDefaultInstance()) {
                return this;
            }
            if (!other.strings.isEmpty()) {
                // An empty builder list takes the other message's list without copying and marks
                // it not owned; otherwise the list is made mutable and the other strings appended,
                // so [a] merged with [b, c] gives [a, b, c].
                if (strings.isEmpty()) {
                    strings = other.strings;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureStringsIsMutable();
                    strings.addAll(other.strings);
                }

            }
            // Unknown fields accumulate by concatenation, with the other message's bytes after
            // this builder's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RepeatedStringMessage parsedMessage = null;
            try {
                // On a parse error the partial message taken from the exception is still merged in
                // the finally block, before the exception propagates.
                parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RepeatedStringMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private void initFields() {
        }

        private void ensureStringsIsMutable() {
            if ((bitField0 & 0x00000001) != 0x00000001) {
                // Copy-on-write: a shared or EMPTY list is copied into a new LazyStringArrayList
                // before any change, and bit 0 then marks it as owned.
                strings = new LazyStringArrayList(strings);
                bitField0 |= 0x00000001;
            }
        }

    }
}
