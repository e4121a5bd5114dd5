/*
 * Holds one protocol-buffer message with five optional fields (flags, id, nullability, a ProtoType
 * abbreviation, typeParameter) and two repeated lists of nested ProtoType2, argument and
 * outerType. Messages come either from PARSER, which runs the stream constructor, or from Builder,
 * whose setters and merge method r fill fields that buildPartial moves into a new message. The
 * presence of each optional field is one bit of bitField0_, read by the has methods and by d() and
 * f(). Bytes the parser does not map to a field are kept in unknownFields and written last. b()
 * and d() cache their results.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProtoType2 extends kotlin.reflect.jvm.internal.impl.protobuf.i implements UnknownFieldsHolder {
    /**
     * Each parse runs the private stream constructor with the given input and registry. Nested
     * argument and outerType entries are read through this same parser.
     */
    public static kotlin.reflect.jvm.internal.impl.protobuf.o<ProtoType2> PARSER = new kotlin.reflect.jvm.internal.impl.protobuf.b<ProtoType2>() {
        @Override
        public ProtoType2 d(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g registry) throws kotlin.reflect.jvm.internal.impl.protobuf.k {
            return new ProtoType2(input, registry);
        }
    };
    /**
     * Shared empty message. Its bitField0_ stays 0, so every has method is false. r() checks for
     * it by identity and returns at once.
     */
    private static final ProtoType2 defaultInstance;
    private ProtoType abbreviation_;
    private List<ProtoType2> argument_;
    /**
     * Presence bits: 1 flags, 2 id, 4 nullability, 8 abbreviation, 16 typeParameter. The lists
     * have no bit; an empty list means absent.
     */
    private int bitField0_;
    private int flags_;
    private int id_;
    /**
     * -1 means not yet checked, 0 failed, 1 passed; b() fills it on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until d() first runs; nothing in this class clears it afterwards.
     */
    private int memoizedSerializedSize;
    private Nullability nullability_;
    private List<ProtoType2> outerType_;
    /**
     * Raw bytes of unread fields and of nullability numbers that fromNumber rejects. f() appends
     * them after all known fields.
     */
    private final kotlin.reflect.jvm.internal.impl.protobuf.d unknownFields;
    private int typeParameter_ = 0;

    /**
     * Wire numbers: TRUE 0, FALSE 1, NULL 2. The first constructor argument is not stored; only
     * value reaches the wire, through a().
     */
    public enum Nullability implements kotlin.reflect.jvm.internal.impl.protobuf.j.a {
        TRUE(0, 0),
        FALSE(1, 1),
        NULL(2, 2);

        private final int value;

        static {
            new kotlin.reflect.jvm.internal.impl.protobuf.j.b<Nullability>() {
                @Override
                public Nullability a(int number) {
                    return Nullability.fromNumber(number);
                }
            };
        }

        Nullability(int index, int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 2. The stream constructor then keeps that
         * number as an unknown field instead of failing, e.g. 7 leaves nullability_ at TRUE and
         * hasNullability() false.
         */
        public static Nullability fromNumber(int number) {
            if (number == 0) {
                return TRUE;
            }
            if (number == 1) {
                return FALSE;
            }
            if (number == 2) {
                return NULL;
            }
            return null;
        }

        @Override
        public final int a() {
            return this.value;
        }
    }

    static {
        // The noInit constructor sets no fields, so initFields() must follow it. Otherwise the
        // default instance would hold null lists and a null nullability.
        ProtoType2 protoType2 = new ProtoType2(true);
        defaultInstance = protoType2;
        protoType2.initFields();
    }

    /**
     * Nullability TRUE is the value with wire number 0. Both lists start as the shared immutable
     * empty list.
     */
    private void initFields() {
        this.flags_ = 0;
        this.id_ = 0;
        this.nullability_ = Nullability.TRUE;
        this.abbreviation_ = ProtoType.getDefaultInstance();
        this.typeParameter_ = 0;
        this.argument_ = Collections.emptyList();
        this.outerType_ = Collections.emptyList();
    }

    public static ProtoType2 getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(ProtoType2 protoType2) {
        return newBuilder().r(protoType2);
    }

    public ProtoType2 getArgument(int index) {
        return this.argument_.get(index);
    }

    public int getArgumentCount() {
        return this.argument_.size();
    }

    public Nullability getNullability() {
        return this.nullability_;
    }

    public int getFlags() {
        return this.flags_;
    }

    public ProtoType getAbbreviation() {
        return this.abbreviation_;
    }

    public int getTypeParameter() {
        return this.typeParameter_;
    }

    public ProtoType2 getOuterType(int index) {
        return this.outerType_.get(index);
    }

    public int getOuterTypeCount() {
        return this.outerType_.size();
    }

    public int getId() {
        return this.id_;
    }

    /**
     * Set only when a known number was parsed or set. getNullability() returns TRUE both for an
     * explicit TRUE and for an absent field.
     */
    public boolean hasNullability() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasFlags() {
        return (this.bitField0_ & 1) == 1;
    }

    public boolean hasAbbreviation() {
        return (this.bitField0_ & 8) == 8;
    }

    public boolean hasTypeParameter() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean hasId() {
        return (this.bitField0_ & 2) == 2;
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
     * Checks only nested messages, stopping at the first whose b() is false: the abbreviation when
     * bit 8 is set, then every argument, then every outer type. No field of this message itself is
     * tested, so a message with no nested parts always passes. The result is cached in
     * memoizedIsInitialized.
     */
    @Override
    public final boolean b() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        if (hasAbbreviation() && !getAbbreviation().b()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < getArgumentCount(); i++) {
            if (!getArgument(i).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < getOuterTypeCount(); i++) {
            if (!getOuterType(i).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Sums one term per present field and per list element, using the same field numbers 1 to 7
     * that f() writes, then adds the unknown bytes and caches the total. d() and f() must test the
     * same bits, or the cached size and the written bytes disagree.
     */
    @Override
    public int d() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = (this.bitField0_ & 1) == 1 ? kotlin.reflect.jvm.internal.impl.protobuf.f.o(1, this.flags_) + 0 : 0;
        if ((this.bitField0_ & 2) == 2) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.o(2, this.id_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.h(3, this.nullability_.a());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.s(4, this.abbreviation_);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.o(5, this.typeParameter_);
        }
        for (int i = 0; i < this.argument_.size(); i++) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.s(6, this.argument_.get(i));
        }
        for (int i = 0; i < this.outerType_.size(); i++) {
            size += kotlin.reflect.jvm.internal.impl.protobuf.f.s(7, this.outerType_.get(i));
        }
        int total = this.unknownFields.size() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.protobuf.o<ProtoType2> e() {
        return PARSER;
    }

    /**
     * d() runs first so the size cache is filled before output starts. Fields are written in
     * field-number order: present scalars by their bit, each list element in order, and the
     * unknown bytes last.
     */
    @Override
    public void f(kotlin.reflect.jvm.internal.impl.protobuf.f output) throws IOException {
        d();
        if ((this.bitField0_ & 1) == 1) {
            output.a0(1, this.flags_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a0(2, this.id_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.S(3, this.nullability_.a());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.d0(4, this.abbreviation_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.a0(5, this.typeParameter_);
        }
        for (int i = 0; i < this.argument_.size(); i++) {
            output.d0(6, this.argument_.get(i));
        }
        for (int i = 0; i < this.outerType_.size(); i++) {
            output.d0(7, this.outerType_.get(i));
        }
        output.i0(this.unknownFields);
    }

    /**
     * Leaves every field at its Java default; the static block is its only caller and calls
     * initFields() right after.
     */
    private ProtoType2(boolean noInit) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.d.a;
    }

    /**
     * Starts from the initFields() defaults, then reads tags until a 0 tag, or until p() returns
     * false for a tag it is given. Each tag is (field number << 3) | wire type, so 8 is field 1 as
     * a varint and 34 is field 4 length-delimited, matching what f() writes.
     */
    private ProtoType2(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g registry) throws kotlin.reflect.jvm.internal.impl.protobuf.k {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        kotlin.reflect.jvm.internal.impl.protobuf.d.b unknownFieldsBytes = kotlin.reflect.jvm.internal.impl.protobuf.d.z();
        kotlin.reflect.jvm.internal.impl.protobuf.f unknownFieldsOutput = kotlin.reflect.jvm.internal.impl.protobuf.f.J(unknownFieldsBytes, 1);
        boolean done = false;
        // bits 32 and 64 mark the repeated lists that were replaced by mutable copies
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = input.K();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.flags_ = input.s();
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            this.id_ = input.s();
                        } else if (tag == 24) {
                            // A rejected enum number is copied with its tag into the unknown
                            // bytes; bit 4 stays clear and nullability_ keeps its default.
                            int rawValue = input.n();
                            Nullability nullability = Nullability.fromNumber(rawValue);
                            if (nullability == null) {
                                unknownFieldsOutput.o0(tag);
                                unknownFieldsOutput.o0(rawValue);
                            } else {
                                this.bitField0_ |= 4;
                                this.nullability_ = nullability;
                            }
                        } else if (tag == 34) {
                            // A second field-4 entry merges into the abbreviation already read
                            // instead of replacing it. The earlier value becomes a builder, the
                            // new one is merged on top, and the result is rebuilt.
                            ProtoType.Builder abbreviationBuilder = null;
                            if ((this.bitField0_ & 8) == 8) {
                                abbreviationBuilder = this.abbreviation_.g();
                            }
                            ProtoType protoType = (ProtoType) input.u(ProtoType.PARSER, registry);
                            this.abbreviation_ = protoType;
                            if (abbreviationBuilder != null) {
                                abbreviationBuilder.r(protoType);
                                this.abbreviation_ = abbreviationBuilder.buildPartial();
                            }
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            this.bitField0_ |= 16;
                            this.typeParameter_ = input.s();
                        } else if (tag == 50) {
                            // The first element swaps the shared empty list from initFields() for
                            // an ArrayList; later elements append to it.
                            if ((mutableBits & 32) != 32) {
                                this.argument_ = new ArrayList();
                                mutableBits |= 32;
                            }
                            this.argument_.add(input.u(PARSER, registry));
                        } else if (tag == 58) {
                            if ((mutableBits & 64) != 64) {
                                this.outerType_ = new ArrayList();
                                mutableBits |= 64;
                            }
                            this.outerType_.add(input.u(PARSER, registry));
                        } else if (!p(input, unknownFieldsOutput, registry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.k e) {
                    throw e.i(this);
                } catch (IOException e) {
                    throw new kotlin.reflect.jvm.internal.impl.protobuf.k(e.getMessage()).i(this);
                }
            } catch (Throwable t) {
                if ((mutableBits & 32) == 32) {
                    this.argument_ = Collections.unmodifiableList(this.argument_);
                }
                if ((mutableBits & 64) == 64) {
                    this.outerType_ = Collections.unmodifiableList(this.outerType_);
                }
                try {
                    unknownFieldsOutput.I();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsBytes.n();
                }
                m();
                throw t;
            }
        }
        // Normal end: the same finishing steps as the failure path, so a parsed message never
        // holds a growable list.
        if ((mutableBits & 32) == 32) {
            this.argument_ = Collections.unmodifiableList(this.argument_);
        }
        if ((mutableBits & 64) == 64) {
            this.outerType_ = Collections.unmodifiableList(this.outerType_);
        }
        try {
            unknownFieldsOutput.I();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsBytes.n();
        }
        m();
    }

    private ProtoType2(kotlin.reflect.jvm.internal.impl.protobuf.i.b builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.p();
    }

    /**
     * Uses bits 1 to 16 of bitField0_ like the message, plus 32 and 64. Those two mean argument_
     * or outerType_ is the builder's own ArrayList and may be appended to.
     */
    public static final class Builder extends kotlin.reflect.jvm.internal.impl.protobuf.i.b<ProtoType2, Builder> implements UnknownFieldsHolder {
        private int bitField0_;
        private int flags_;
        private int id_;
        private int typeParameter_;
        private ProtoType abbreviation_ = ProtoType.getDefaultInstance();
        private Nullability nullability_ = Nullability.TRUE;
        private List<ProtoType2> argument_ = Collections.emptyList();
        private List<ProtoType2> outerType_ = Collections.emptyList();

        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Copies the list before the first append. It may be the empty list, a list shared from
         * another message by r(), or the wrapper left by buildPartial, and appending to any of
         * those throws UnsupportedOperationException.
         */
        private void ensureArgumentIsMutable() {
            if ((this.bitField0_ & 32) != 32) {
                this.argument_ = new ArrayList(this.argument_);
                this.bitField0_ |= 32;
            }
        }

        private void ensureOuterTypeIsMutable() {
            if ((this.bitField0_ & 64) != 64) {
                this.outerType_ = new ArrayList(this.outerType_);
                this.bitField0_ |= 64;
            }
        }

        private static Builder create() {
            return new Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        public Builder mergeAbbreviation(ProtoType protoType) {
            // Replaces the abbreviation when none is set or the current one is the default
            // instance; otherwise merges the new one into a copy of the current. Bit 8 is set
            // either way.
            if ((this.bitField0_ & 8) != 8 || this.abbreviation_ == ProtoType.getDefaultInstance()) {
                this.abbreviation_ = protoType;
            } else {
                this.abbreviation_ = ProtoType.newBuilder(this.abbreviation_).r(protoType).buildPartial();
            }
            this.bitField0_ |= 8;
            return this;
        }

        public Builder setFlags(int flags) {
            this.bitField0_ |= 1;
            this.flags_ = flags;
            return this;
        }

        public Builder setId(int id) {
            this.bitField0_ |= 2;
            this.id_ = id;
            return this;
        }

        public Builder setNullability(Nullability nullability) {
            Objects.requireNonNull(nullability);
            this.bitField0_ |= 4;
            this.nullability_ = nullability;
            return this;
        }

        public Builder setTypeParameter(int typeParameter) {
            this.bitField0_ |= 16;
            this.typeParameter_ = typeParameter;
            return this;
        }

        /**
         * Builds the message, then throws the exception from newUninitializedMessageException when
         * b() fails on it, which only a nested message can cause.
         */
        @Override
        public ProtoType2 q() {
            ProtoType2 protoType2BuildPartial = buildPartial();
            if (protoType2BuildPartial.b()) {
                return protoType2BuildPartial;
            }
            throw kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(protoType2BuildPartial);
        }

        /**
         * Present scalars overwrite, the abbreviation is merged, and lists are concatenated, e.g.
         * argument [A] merged with [B, C] gives [A, B, C]. When this list is empty, the source
         * list is shared as is and bit 32 or 64 is cleared, so the next append here copies it
         * first.
         */
        @Override
        public Builder r(ProtoType2 protoType2) {
            if (protoType2 == ProtoType2.getDefaultInstance()) {
                return this;
            }
            if (protoType2.hasFlags()) {
                setFlags(protoType2.getFlags());
            }
            if (protoType2.hasId()) {
                setId(protoType2.getId());
            }
            if (protoType2.hasNullability()) {
                setNullability(protoType2.getNullability());
            }
            if (protoType2.hasAbbreviation()) {
                mergeAbbreviation(protoType2.getAbbreviation());
            }
            if (protoType2.hasTypeParameter()) {
                setTypeParameter(protoType2.getTypeParameter());
            }
            if (!protoType2.argument_.isEmpty()) {
                if (this.argument_.isEmpty()) {
                    this.argument_ = protoType2.argument_;
                    this.bitField0_ &= -33;
                } else {
                    ensureArgumentIsMutable();
                    this.argument_.addAll(protoType2.argument_);
                }
            }
            if (!protoType2.outerType_.isEmpty()) {
                if (this.outerType_.isEmpty()) {
                    this.outerType_ = protoType2.outerType_;
                    this.bitField0_ &= -65;
                } else {
                    ensureOuterTypeIsMutable();
                    this.outerType_.addAll(protoType2.outerType_);
                }
            }
            t(p().c(protoType2.unknownFields));
            return this;
        }

        /**
         * Parses a whole message from input and merges it. If parsing throws k, the ProtoType2
         * from that exception's a() is merged, when it is not null, before the exception is
         * rethrown.
         */
        @Override
        public Builder s(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g registry) throws IOException {
            ProtoType2 unfinished = null;
            try {
                try {
                    ProtoType2 parsed = (ProtoType2) ProtoType2.PARSER.d(input, registry);
                    if (parsed != null) {
                        r(parsed);
                    }
                    return this;
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.k e) {
                    unfinished = (ProtoType2) e.a();
                    throw e;
                }
            } catch (Throwable t) {
                if (unfinished != null) {
                    r(unfinished);
                }
                throw t;
            }
        }

        /**
         * Copies every scalar whether or not its bit is set, and carries bits 1 to 16 across, e.g.
         * builder bits 1 | 8 | 32 = 41 give the message bits 9. Each list is wrapped unmodifiable
         * and bit 32 or 64 is cleared, so builder and message share it and a later append in the
         * builder copies first. No initialization check is made here; q() adds one.
         */
        public ProtoType2 buildPartial() {
            ProtoType2 protoType2 = new ProtoType2(this);
            int fromBits = this.bitField0_;
            int toBits = (fromBits & 1) != 1 ? 0 : 1;
            protoType2.flags_ = this.flags_;
            if ((fromBits & 2) == 2) {
                toBits |= 2;
            }
            protoType2.id_ = this.id_;
            if ((fromBits & 4) == 4) {
                toBits |= 4;
            }
            protoType2.nullability_ = this.nullability_;
            if ((fromBits & 8) == 8) {
                toBits |= 8;
            }
            protoType2.abbreviation_ = this.abbreviation_;
            if ((fromBits & 16) == 16) {
                toBits |= 16;
            }
            protoType2.typeParameter_ = this.typeParameter_;
            if ((this.bitField0_ & 32) == 32) {
                this.argument_ = Collections.unmodifiableList(this.argument_);
                this.bitField0_ &= -33;
            }
            protoType2.argument_ = this.argument_;
            if ((this.bitField0_ & 64) == 64) {
                this.outerType_ = Collections.unmodifiableList(this.outerType_);
                this.bitField0_ &= -65;
            }
            protoType2.outerType_ = this.outerType_;
            protoType2.bitField0_ = toBits;
            return protoType2;
        }

        /**
         * Builds a partial message and merges it into a new builder. The lists end up shared, with
         * both builders' mutable bits clear, so each builder copies before appending.
         */
        @Override
        public Builder clone() {
            return create().r(buildPartial());
        }
    }
}
