/*
 * Immutable protobuf message whose only declared field is a repeated list of ContractDescription
 * entries under field number 1. The parsing constructor reads entries with tag 10 into that list
 * and gives every other tag to p, which writes to a buffer that becomes unknownFields; the list is
 * made unmodifiable once parsing ends or fails. The Builder gathers entries by merging messages,
 * copying its list on first write and freezing it when a message is built. Serialized size and the
 * initialization check are computed once and cached, with -1 meaning not yet known.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeTable extends kotlin.reflect.jvm.internal.impl.protobuf.i implements UnknownFieldsHolder {
    /**
     * The parser's d builds a new message through the parsing constructor; Builder.s uses it when
     * merging from a stream.
     */
    public static kotlin.reflect.jvm.internal.impl.protobuf.o<TypeTable> PARSER = new kotlin.reflect.jvm.internal.impl.protobuf.b<TypeTable>() {
        @Override
        public TypeTable d(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g extensionRegistry) throws kotlin.reflect.jvm.internal.impl.protobuf.k {
            return new TypeTable(input, extensionRegistry);
        }
    };
    /**
     * Created by the boolean constructor and given an empty list in the static block. Builder.r
     * recognises it by identity and merges nothing from it.
     */
    private static final TypeTable defaultInstance;
    /**
     * -1 means not checked yet, 0 means an entry failed its check, and 1 means all entries passed,
     * as set by b().
     */
    private byte memoizedIsInitialized;
    /**
     * Filled by d() on first call and reused afterwards; nothing in this class changes type_ once
     * a message is handed out.
     */
    private int memoizedSerializedSize;
    private List<ContractDescription> type_;
    private final kotlin.reflect.jvm.internal.impl.protobuf.d unknownFields;

    public static final class Builder extends kotlin.reflect.jvm.internal.impl.protobuf.i.b<TypeTable, Builder> implements UnknownFieldsHolder {
        /**
         * Bit 1 set means type_ is an ArrayList owned only by this builder. Bit clear means type_
         * may be the shared empty list or a list taken from another message, and must be copied
         * before any add.
         */
        private int bitField;
        private List<ContractDescription> type_ = Collections.emptyList();

        private Builder() {
            init();
        }

        /**
         * Copy on write. Example: after merging message M into an empty builder, type_ is M's list
         * and bit 1 is clear; a second merge copies the list into a new ArrayList first, so M's
         * list is not changed.
         */
        private void ensureTypeIsMutable() {
            if ((this.bitField & 1) != 1) {
                this.type_ = new ArrayList<>(this.type_);
                this.bitField |= 1;
            }
        }

        private static Builder create() {
            return new Builder();
        }

        private void init() {
        }

        /**
         * Builds a message and throws the error produced by a_2.m if any entry fails its b()
         * check; buildPartial skips that check.
         */
        @Override
        public TypeTable q() {
            TypeTable buildPartial = buildPartial();
            if (buildPartial.b()) {
                return buildPartial;
            }
            throw kotlin.reflect.jvm.internal.impl.protobuf.a.a_2.m(buildPartial);
        }

        /**
         * Freezing the list and clearing bit 1 means a later add to this builder makes a new copy
         * first. Entries added after building therefore never show up in the message already
         * returned.
         */
        public TypeTable buildPartial() {
            TypeTable typeTable = new TypeTable(this);
            if ((this.bitField & 1) == 1) {
                this.type_ = Collections.unmodifiableList(this.type_);
                this.bitField &= -2;
            }
            typeTable.type_ = this.type_;
            return typeTable;
        }

        @Override
        public Builder clone() {
            // Going through buildPartial also freezes this builder's own list. The clone starts
            // out sharing that frozen list until its first add copies it.
            return create().r(buildPartial());
        }

        @Override
        public Builder r(TypeTable typeTable) {
            // Skips only the default instance itself. Any other message, even one with no entries,
            // still has its unknownFields merged in below.
            if (typeTable == TypeTable.getDefaultInstance()) {
                return this;
            }
            if (!typeTable.type_.isEmpty()) {
                // An empty builder adopts the other message's list directly without copying and
                // clears bit 1, so the list keeps being shared until the next add.
                if (this.type_.isEmpty()) {
                    this.type_ = typeTable.type_;
                    this.bitField &= -2;
                } else {
                    ensureTypeIsMutable();
                    this.type_.addAll(typeTable.type_);
                }
            }
            t(p().c(typeTable.unknownFields));
            return this;
        }

        @Override
        public Builder s(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g extensionRegistry) throws IOException {
            TypeTable typeTable = null;
            try {
                try {
                    TypeTable parsed = TypeTable.PARSER.d(input, extensionRegistry);
                    if (parsed != null) {
                        r(parsed);
                    }
                    return this;
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.k e) {
                    // keep whatever was parsed before the failure
                    typeTable = (TypeTable) e.a();
                    throw e;
                }
            } catch (Throwable throwable) {
                if (typeTable != null) {
                    r(typeTable);
                }
                throw throwable;
            }
        }
    }

    static {
        // The default instance keeps an empty list, so getTypeCount() is 0 and b() is true for it.
        TypeTable typeTable = new TypeTable(true);
        defaultInstance = typeTable;
        typeTable.initFields();
    }

    /**
     * The list is not set here; buildPartial assigns it right after construction.
     */
    private TypeTable(kotlin.reflect.jvm.internal.impl.protobuf.i.b<TypeTable, ?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.p();
    }

    private TypeTable(boolean z) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.d.a;
    }

    private TypeTable(kotlin.reflect.jvm.internal.impl.protobuf.e input, kotlin.reflect.jvm.internal.impl.protobuf.g extensionRegistry) throws kotlin.reflect.jvm.internal.impl.protobuf.k {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Gives type_ an empty list, which stays in place if no tag 10 ever appears in the input.
        initFields();
        kotlin.reflect.jvm.internal.impl.protobuf.d.b output = kotlin.reflect.jvm.internal.impl.protobuf.d.z();
        kotlin.reflect.jvm.internal.impl.protobuf.f codedOutput = kotlin.reflect.jvm.internal.impl.protobuf.f.J(output, 1);
        boolean done = false;
        // Bit 1 records that this constructor replaced the empty list with its own ArrayList; only
        // then is the list wrapped as unmodifiable at the end.
        int i = 0;
        while (!done) {
            try {
                try {
                    int tag = input.K();
                    // Tag 0 ends the loop, and so does p returning false for any other tag.
                    if (tag != 0) {
                        // field 1 (type), length-delimited
                        if (tag == 10) {
                            if ((i & 1) != 1) {
                                this.type_ = new ArrayList<>();
                                i |= 1;
                            }
                            this.type_.add(input.u(ContractDescription.PARSER, extensionRegistry));
                            continue;
                        }
                        if (p(input, codedOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (kotlin.reflect.jvm.internal.impl.protobuf.k e) {
                    throw e.i(this);
                } catch (IOException ioException) {
                    throw new kotlin.reflect.jvm.internal.impl.protobuf.k(ioException.getMessage()).i(this);
                }
            } catch (Throwable throwable) {
                if ((i & 1) == 1) {
                    this.type_ = Collections.unmodifiableList(this.type_);
                }
                // An IOException from codedOutput.I() is ignored, and the finally block still
                // stores the buffered bytes as unknownFields.
                try {
                    codedOutput.I();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = output.n();
                }
                m();
                throw throwable;
            }
        }
        if ((i & 1) == 1) {
            this.type_ = Collections.unmodifiableList(this.type_);
        }
        try {
            codedOutput.I();
        } catch (IOException unused) {
        } finally {
            this.unknownFields = output.n();
        }
        m();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilder(TypeTable typeTable) {
        return newBuilder().r(typeTable);
    }

    public static TypeTable getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.type_ = Collections.emptyList();
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.protobuf.o<TypeTable> e() {
        return PARSER;
    }

    @Override
    public int d() {
        // Returns the cached value after the first call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.type_.size(); i3++) {
            // The total is the sum of f.s(1, entry) over the entries in list order, plus the size
            // of unknownFields. With no entries and no unknown fields, the total is 0.
            i2 += kotlin.reflect.jvm.internal.impl.protobuf.f.s(1, this.type_.get(i3));
        }
        int size = i2 + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * i must be in 0 through getTypeCount() - 1; otherwise List.get throws
     * IndexOutOfBoundsException.
     */
    public ContractDescription getType(int i) {
        return this.type_.get(i);
    }

    public int getTypeCount() {
        return this.type_.size();
    }

    @Override
    public final boolean b() {
        // True only if every entry's b() is true, so an empty list counts as initialized. Both
        // outcomes are cached, and the loop stops at the first failing entry.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        for (int i = 0; i < getTypeCount(); i++) {
            if (!getType(i).b()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public Builder h() {
        return newBuilder();
    }

    @Override
    public Builder g() {
        return newBuilder(this);
    }

    @Override
    public void f(kotlin.reflect.jvm.internal.impl.protobuf.f output) throws IOException {
        // Calls d() first so memoizedSerializedSize is filled before anything is written. Entries
        // are then written in list order under field number 1, followed by the unknown fields.
        d();
        for (int i = 0; i < this.type_.size(); i++) {
            output.d0(1, this.type_.get(i));
        }
        output.i0(this.unknownFields);
    }
}
