/*
 * Holds one protobuf-lite message with six optional scalar or sub-message fields, three repeated
 * lists and extensions, and converts it to and from the wire format. The stream constructor,
 * reached through the static parser, reads tags until the end of input. It records which optional
 * fields appeared in presenceBits and freezes the repeated lists when it finishes. d() sizes the
 * fields and f() writes them in the same field-number order, and f() calls d() first. Builder
 * collects values under its own bit layout, and buildPartial translates those bits into
 * presenceBits. b() checks the required and nested content and caches the answer.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ConfigResponse extends GeneratedMessageLite.ExtendableMessage<ConfigResponse> {
    /**
     * Every parse goes through the stream constructor, so each call yields a new message instead
     * of filling an existing one.
     */
    public static Parser<ConfigResponse> parser = new AbstractParser<ConfigResponse>() {
        @Override
        public ConfigResponse d(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ConfigResponse(input, extensionRegistry);
        }
    };
    /**
     * Shared empty message; k() returns it and Builder.r compares against it by identity to skip
     * merging.
     */
    private static final ConfigResponse defaultInstance;
    private ConfigData config;
    private List<ConfigEntry> entries;
    private int extra;
    private List<ConfigItem> items;
    /**
     * Defaults to 6 when the field is absent, both here and in Builder.
     */
    private int kind;
    /**
     * Tri-state cache for b(): -1 means not yet checked, 0 means failed and 1 means passed.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until d() first runs; afterwards d() returns this cached total without recounting.
     */
    private int memoizedSerializedSize;
    private int minOffset;
    private List<Integer> packedIndices;
    /**
     * Presence flags: 1 kind, 2 minOffset, 4 config, 8 priority, 16 secondaryConfig, 32 extra; the
     * repeated lists have no bit here.
     */
    private int presenceBits;
    private int priority;
    private ConfigData secondaryConfig;
    /**
     * Raw bytes of tags the parser did not handle, written back unchanged at the end of f().
     */
    private final ByteString unknownFields;

    static {
        // presenceBits stays 0, so every has* accessor reports false on the default instance.
        ConfigResponse defaultInstance2 = new ConfigResponse(true);
        defaultInstance = defaultInstance2;
        defaultInstance2.initFields();
    }

    public static ConfigResponse getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The lists start as shared immutable empty lists, which is why the parser and Builder swap in
     * a new ArrayList before the first add.
     */
    private void initFields() {
        this.kind = 6;
        this.minOffset = 0;
        this.entries = Collections.emptyList();
        this.config = ConfigData.getDefaultInstance();
        this.priority = 0;
        this.secondaryConfig = ConfigData.getDefaultInstance();
        this.extra = 0;
        this.items = Collections.emptyList();
        this.packedIndices = Collections.emptyList();
    }

    public static Builder newBuilder() {
        return Builder.newBuilder();
    }

    public static Builder newBuilder(ConfigResponse prototype) {
        // Copies the prototype by merging it into an empty builder, so only its present fields and
        // non-empty lists carry over.
        return newBuilder().r(prototype);
    }

    public static ConfigResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parser.b(input, extensionRegistry);
    }

    public ConfigItem getItem(int index) {
        return this.items.get(index);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public List<ConfigItem> getItemList() {
        return this.items;
    }

    @Override
    public ConfigResponse k() {
        return defaultInstance;
    }

    public ConfigData getSecondaryConfig() {
        return this.secondaryConfig;
    }

    public int getExtra() {
        return this.extra;
    }

    public int getKind() {
        return this.kind;
    }

    public int getMinOffset() {
        return this.minOffset;
    }

    public ConfigEntry getEntry(int index) {
        return this.entries.get(index);
    }

    public int getEntryCount() {
        return this.entries.size();
    }

    @Override
    public final boolean b() {
        // A cached 1 or 0 short-circuits; only -1 falls through to the full check.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // minOffset is mandatory, so a message parsed from empty input fails here and caches 0.
        if (!hasMinOffset()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // Each nested entry, each present sub-config and each item must pass its own b() check;
        // the first failure caches 0.
        for (int i = 0; i < getEntryCount(); i++) {
            if (!getEntry(i).b()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (hasConfig() && !getConfig().b()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (hasSecondaryConfig() && !getSecondaryConfig().b()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i2 = 0; i2 < getItemCount(); i2++) {
                if (!getItem(i2).b()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            // The last check is u(); only after it passes is 1 cached.
            if (!u()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public List<ConfigEntry> getEntryList() {
        return this.entries;
    }

    public ConfigData getConfig() {
        return this.config;
    }

    @Override
    public int d() {
        // A cached value other than -1 is returned at once, so the sum below runs at most once per
        // message.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i = 1;
        int i2 = 0;
        // The field numbers here (1 to 8, then 31) match the tags the parser accepts and the order
        // in which f() writes.
        if ((this.presenceBits & 1) == 1) {
            size2 = 0 + CodedOutputStream.o(1, this.kind);
        }
        if ((this.presenceBits & 2) == 2) {
            size2 += CodedOutputStream.o(2, this.minOffset);
        }
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            size2 += CodedOutputStream.s(3, this.entries.get(i3));
        }
        if ((this.presenceBits & 4) == 4) {
            size2 += CodedOutputStream.s(4, this.config);
        }
        if ((this.presenceBits & 8) == 8) {
            size2 += CodedOutputStream.o(5, this.priority);
        }
        if ((this.presenceBits & 16) == 16) {
            size2 += CodedOutputStream.s(6, this.secondaryConfig);
        }
        // i stays 1 only when bit 32 is set, so field 7 counts only when extra is present.
        if ((this.presenceBits & 32) != 32) {
            i = 0;
        }
        if (i != 0) {
            size2 += CodedOutputStream.o(7, this.extra);
        }
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            size2 += CodedOutputStream.s(8, this.items.get(i4));
        }
        // dataSize sums only the values of field 31; their tags are added separately in the total.
        int dataSize = 0;
        for (; i2 < this.packedIndices.size(); i2++) {
            dataSize += CodedOutputStream.p(this.packedIndices.get(i2).intValue());
        }
        // each repeated field-31 value carries a two-byte tag
        int total = size2 + dataSize + (getPackedIndexList().size() * 2) + v() + this.unknownFields.size();
        // Cached so that f() and later calls reuse it.
        this.memoizedSerializedSize = total;
        return total;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public Parser<ConfigResponse> e() {
        return parser;
    }

    public List<Integer> getPackedIndexList() {
        return this.packedIndices;
    }

    @Override
    public void f(CodedOutputStream output) throws IOException {
        // Runs the size pass before any bytes are written, so the cached sizes exist when writing
        // starts.
        d();
        GeneratedMessageLite.ExtendableMessage<ConfigResponse>.ExtensionWriter extensionWriter = A();
        // Writes in the same order and under the same presence conditions as d(), so the written
        // length equals the counted size.
        if ((this.presenceBits & 1) == 1) {
            output.a0(1, this.kind);
        }
        if ((this.presenceBits & 2) == 2) {
            output.a0(2, this.minOffset);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.d0(3, this.entries.get(i));
        }
        if ((this.presenceBits & 4) == 4) {
            output.d0(4, this.config);
        }
        if ((this.presenceBits & 8) == 8) {
            output.a0(5, this.priority);
        }
        if ((this.presenceBits & 16) == 16) {
            output.d0(6, this.secondaryConfig);
        }
        if ((this.presenceBits & 32) == 32) {
            output.a0(7, this.extra);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            output.d0(8, this.items.get(i2));
        }
        // Each index is written as its own field-31 entry (tag 248), not as one packed block; the
        // parser accepts both forms.
        for (int i3 = 0; i3 < this.packedIndices.size(); i3++) {
            output.a0(31, this.packedIndices.get(i3).intValue());
        }
        // writes extensions with field numbers below 200
        extensionWriter.a(200, output);
        // Unknown fields go last, after the extensions.
        output.i0(this.unknownFields);
    }

    /**
     * The presence accessors read the bits set either by the parser or by Builder.buildPartial.
     */
    public boolean hasSecondaryConfig() {
        return (this.presenceBits & 16) == 16;
    }

    public boolean hasExtra() {
        return (this.presenceBits & 32) == 32;
    }

    public boolean hasKind() {
        return (this.presenceBits & 1) == 1;
    }

    public boolean hasMinOffset() {
        return (this.presenceBits & 2) == 2;
    }

    public boolean hasConfig() {
        return (this.presenceBits & 4) == 4;
    }

    public boolean hasPriority() {
        return (this.presenceBits & 8) == 8;
    }

    @Override
    public Builder h() {
        return newBuilder();
    }

    @Override
    public Builder g() {
        return newBuilder(this);
    }

    /**
     * The field values and presenceBits are assigned afterwards by Builder.buildPartial.
     */
    private ConfigResponse(GeneratedMessageLite.ExtendableBuilder<ConfigResponse, ?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.p();
    }

    private ConfigResponse(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.a;
    }

    /**
     * Starts from initFields defaults and overwrites only the fields whose tags appear, so absent
     * fields keep their defaults.
     */
    private ConfigResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Marks which lists this parse has replaced with its own ArrayList: 4 entries, 128 items,
        // 256 packedIndices.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields2 = ByteString.z();
        CodedOutputStream output = CodedOutputStream.J(unknownFields2, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number shifted left by three, ORed with the wire type; 0
                    // ends the loop.
                    int tag = input.K();
                    if (tag != 0) {
                        // Tag 8 is field 1 as a varint (1<<3|0) and tag 16 is field 2; repeated
                        // occurrences overwrite the earlier value.
                        if (tag == 8) {
                            this.presenceBits |= 1;
                            this.kind = input.s();
                        } else if (tag == 16) {
                            this.presenceBits |= 2;
                            this.minOffset = input.s();
                        } else if (tag != 26) {
                            ConfigData.Builder subBuilder = null;
                            if (tag == 34) {
                                // If config was already seen (tag 34 = 4<<3|2), the new value is
                                // merged into the old one instead of replacing it.
                                if ((this.presenceBits & 4) == 4) {
                                    subBuilder = this.config.g();
                                }
                                ConfigData value = input.u(ConfigData.parser, extensionRegistry);
                                this.config = value;
                                if (subBuilder != null) {
                                    subBuilder.r(value);
                                    this.config = subBuilder.buildPartial();
                                }
                                this.presenceBits |= 4;
                            } else if (tag == 40) {
                                this.presenceBits |= 8;
                                this.priority = input.s();
                            } else if (tag == 50) {
                                // Same merge-on-repeat rule for secondaryConfig under tag 50
                                // (6<<3|2).
                                if ((this.presenceBits & 16) == 16) {
                                    subBuilder = this.secondaryConfig.g();
                                }
                                ConfigData value2 = input.u(ConfigData.parser, extensionRegistry);
                                this.secondaryConfig = value2;
                                if (subBuilder != null) {
                                    subBuilder.r(value2);
                                    this.secondaryConfig = subBuilder.buildPartial();
                                }
                                this.presenceBits |= 16;
                            } else if (tag == 56) {
                                this.presenceBits |= 32;
                                this.extra = input.s();
                            } else if (tag == 66) {
                                // The first item replaces the shared empty list; later items
                                // append to the same ArrayList.
                                if ((mutable_bitField0_ & 128) != 128) {
                                    this.items = new ArrayList();
                                    mutable_bitField0_ |= 128;
                                }
                                this.items.add(input.u(ConfigItem.parser, extensionRegistry));
                            } else if (tag == 248) {
                                if ((mutable_bitField0_ & 256) != 256) {
                                    this.packedIndices = new ArrayList();
                                    mutable_bitField0_ |= 256;
                                }
                                this.packedIndices.add(Integer.valueOf(input.s()));
                            } else if (tag == 250) {
                                // packed form of field 31
                                int limit = input.j(input.A());
                                // Packed values land in the same list as unpacked ones, so both
                                // encodings can mix in one message; a fresh list is made only if
                                // the block holds data.
                                if ((mutable_bitField0_ & 256) != 256 && input.e() > 0) {
                                    this.packedIndices = new ArrayList();
                                    mutable_bitField0_ |= 256;
                                }
                                while (input.e() > 0) {
                                    this.packedIndices.add(Integer.valueOf(input.s()));
                                }
                                input.i(limit);
                            } else if (!p(input, output, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.entries = new ArrayList();
                                mutable_bitField0_ |= 4;
                            }
                            this.entries.add(input.u(ConfigEntry.parser, extensionRegistry));
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.i(this);
                } catch (IOException e2) {
                    // Any other IOException is rethrown as an InvalidProtocolBufferException that
                    // carries the same message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).i(this);
                }
            } catch (Throwable th) {
                // Even when parsing throws, the lists are frozen and the unknown bytes stored
                // before the throwable propagates, leaving this object in the same shape as after
                // a normal parse.
                if ((mutable_bitField0_ & 4) == 4) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                if ((mutable_bitField0_ & 128) == 128) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                if ((mutable_bitField0_ & 256) == 256) {
                    this.packedIndices = Collections.unmodifiableList(this.packedIndices);
                }
                try {
                    // An IOException from output.I() is swallowed so that the finally block still
                    // stores unknownFields.
                    output.I();
                } catch (IOException e3) {
                } finally {
                    this.unknownFields = unknownFields2.n();
                }
                m();
                throw th;
            }
        }
        // On normal completion, only the lists this parse created are wrapped as unmodifiable;
        // untouched lists stay the shared empty ones.
        if ((mutable_bitField0_ & 4) == 4) {
            this.entries = Collections.unmodifiableList(this.entries);
        }
        if ((mutable_bitField0_ & 128) == 128) {
            this.items = Collections.unmodifiableList(this.items);
        }
        if ((mutable_bitField0_ & 256) == 256) {
            this.packedIndices = Collections.unmodifiableList(this.packedIndices);
        }
        try {
            output.I();
        } catch (IOException e4) {
        } finally {
            this.unknownFields = unknownFields2.n();
        }
        m();
    }

    /**
     * Builder bits differ from presenceBits: 1 kind, 2 minOffset, 4 entries owned, 8 config, 16
     * priority, 32 secondaryConfig, 64 extra, 128 items owned, 256 packedIndices owned.
     */
    public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<ConfigResponse, Builder> {
        private int bitField;
        private ConfigData config = ConfigData.getDefaultInstance();
        private List<ConfigEntry> entries = Collections.emptyList();
        private int extra;
        private List<ConfigItem> items = Collections.emptyList();
        private int kind = 6;
        private int minOffset;
        private List<Integer> packedIndices = Collections.emptyList();
        private int priority;
        private ConfigData secondaryConfig = ConfigData.getDefaultInstance();

        private void initFields() {
        }

        private Builder() {
            initFields();
        }

        private static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copy-on-write: the first mutation copies a shared or frozen list into a private
         * ArrayList and marks it owned.
         */
        private void ensureItemsMutable() {
            if ((this.bitField & 128) != 128) {
                this.items = new ArrayList(this.items);
                this.bitField |= 128;
            }
        }

        private void ensureEntriesMutable() {
            if ((this.bitField & 4) != 4) {
                this.entries = new ArrayList(this.entries);
                this.bitField |= 4;
            }
        }

        private void ensurePackedIndicesMutable() {
            if ((this.bitField & 256) != 256) {
                this.packedIndices = new ArrayList(this.packedIndices);
                this.bitField |= 256;
            }
        }

        @Override
        public ConfigResponse q() {
            // Unlike buildPartial, this throws when the result fails b(), for example when
            // minOffset was never set.
            ConfigResponse result = buildPartial();
            if (result.b()) {
                return result;
            }
            throw AbstractMessageLite.Builder.m(result);
        }

        /**
         * Scalars are copied whether or not they were set; only the presence bits depend on the
         * builder bits.
         */
        public ConfigResponse buildPartial() {
            ConfigResponse result = new ConfigResponse(this);
            int from_bitField0_ = this.bitField;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                // Builder bits are remapped: 8 becomes 4, 16 becomes 8, 32 becomes 16 and 64
                // becomes 32. For example, setPriority sets bit 16, which the built message
                // reports as presence bit 8.
                to_bitField0_ = 0 | 1;
            }
            result.kind = this.kind;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            result.minOffset = this.minOffset;
            // The list is handed over frozen and its owned bit is cleared (-5 is ~4), so a later
            // add in this builder copies it first and leaves the built message unchanged.
            if ((this.bitField & 4) == 4) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField &= -5;
            }
            result.entries = this.entries;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 4;
            }
            result.config = this.config;
            if ((from_bitField0_ & 16) == 16) {
                to_bitField0_ |= 8;
            }
            result.priority = this.priority;
            if ((from_bitField0_ & 32) == 32) {
                to_bitField0_ |= 16;
            }
            result.secondaryConfig = this.secondaryConfig;
            if ((from_bitField0_ & 64) == 64) {
                to_bitField0_ |= 32;
            }
            result.extra = this.extra;
            if ((this.bitField & 128) == 128) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -129;
            }
            result.items = this.items;
            if ((this.bitField & 256) == 256) {
                this.packedIndices = Collections.unmodifiableList(this.packedIndices);
                this.bitField &= -257;
            }
            result.packedIndices = this.packedIndices;
            result.presenceBits = to_bitField0_;
            return result;
        }

        @Override
        public Builder clone() {
            // Clones by building a partial message and merging it into a new builder; as a side
            // effect this builder's lists become frozen and unowned.
            return newBuilder().r(buildPartial());
        }

        public Builder mergeSecondaryConfig(ConfigData value) {
            // The incoming value replaces the field when the field is unset or still the default
            // instance; otherwise the two are merged field by field.
            if ((this.bitField & 32) != 32 || this.secondaryConfig == ConfigData.getDefaultInstance()) {
                this.secondaryConfig = value;
            } else {
                this.secondaryConfig = ConfigData.newBuilder(this.secondaryConfig).r(value).buildPartial();
            }
            this.bitField |= 32;
            return this;
        }

        @Override
        public Builder r(ConfigResponse other) {
            // Merging the shared default instance changes nothing, so it returns at once.
            if (other == ConfigResponse.getDefaultInstance()) {
                return this;
            }
            // Present scalars overwrite this builder's values, while present sub-configs are
            // merged through mergeConfig and mergeSecondaryConfig.
            if (other.hasKind()) {
                setKind(other.getKind());
            }
            if (other.hasMinOffset()) {
                setMinOffset(other.getMinOffset());
            }
            // An empty list here simply adopts other's immutable list with the owned bit cleared,
            // so the next append copies it; otherwise the entries are appended.
            if (!other.entries.isEmpty()) {
                if (this.entries.isEmpty()) {
                    this.entries = other.entries;
                    this.bitField &= -5;
                } else {
                    ensureEntriesMutable();
                    this.entries.addAll(other.entries);
                }
            }
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (other.hasSecondaryConfig()) {
                mergeSecondaryConfig(other.getSecondaryConfig());
            }
            if (other.hasExtra()) {
                setExtra(other.getExtra());
            }
            if (!other.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= -129;
                } else {
                    ensureItemsMutable();
                    this.items.addAll(other.items);
                }
            }
            if (!other.packedIndices.isEmpty()) {
                if (this.packedIndices.isEmpty()) {
                    this.packedIndices = other.packedIndices;
                    this.bitField &= -257;
                } else {
                    ensurePackedIndicesMutable();
                    this.packedIndices.addAll(other.packedIndices);
                }
            }
            y(other);
            t(p().c(other.unknownFields));
            return this;
        }

        @Override
        public Builder s(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ConfigResponse parsedMessage = null;
            ConfigResponse parsedMessage2;
            try {
                try {
                    // If the parse throws InvalidProtocolBufferException, the message taken from
                    // the exception is merged when non-null before the exception propagates.
                    parsedMessage2 = ConfigResponse.parser.d(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ConfigResponse) e.a();
                    throw e;
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    r(parsedMessage);
                }
                throw th;
            }
            // On success, the parsed message is merged into this builder rather than replacing its
            // contents.
            if (parsedMessage2 != null) {
                r(parsedMessage2);
            }
            return this;
        }

        public Builder mergeConfig(ConfigData value) {
            // Same replace-or-merge rule as mergeSecondaryConfig, but tracked under builder bit 8.
            if ((this.bitField & 8) != 8 || this.config == ConfigData.getDefaultInstance()) {
                this.config = value;
            } else {
                this.config = ConfigData.newBuilder(this.config).r(value).buildPartial();
            }
            this.bitField |= 8;
            return this;
        }

        /**
         * Builder bit 64 becomes presence bit 32 in buildPartial.
         */
        public Builder setExtra(int value) {
            this.bitField |= 64;
            this.extra = value;
            return this;
        }

        public Builder setKind(int value) {
            this.bitField |= 1;
            this.kind = value;
            return this;
        }

        public Builder setMinOffset(int value) {
            this.bitField |= 2;
            this.minOffset = value;
            return this;
        }

        public Builder setPriority(int value) {
            this.bitField |= 16;
            this.priority = value;
            return this;
        }
    }
}
