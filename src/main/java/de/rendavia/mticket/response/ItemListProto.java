/*
 * Protocol-buffer lite message that holds one repeated field of VersionRequirement messages and
 * keeps any unrecognised fields as raw bytes. Parsing always goes through PARSER into the stream
 * constructor, and building goes through Builder, which copies the list only when it must and
 * hands it to the message in buildPartial. The serialized size is computed once and cached, and
 * writeTo calls getSerializedSize first so that cache is filled before any bytes are written. Once
 * built, a message is read-only: its list is wrapped unmodifiable and its unknown fields are a
 * fixed ByteString.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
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

public final class ItemListProto extends GeneratedMessageLite implements UnknownFieldsHolder {
    /**
     * Both partial and full parses end in the stream constructor. Partial means the result is not
     * checked with isInitialized.
     */
    public static Parser<ItemListProto> PARSER = new AbstractParser<ItemListProto>() {
		@Override
		public ItemListProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new ItemListProto(input, extensionRegistry);
		}
	};
    /**
     * Shared empty instance created in the static block. mergeFrom recognises it by identity and
     * skips it.
     */
    private static final ItemListProto defaultInstance;
    /**
     * -1 means not computed yet. Any other value is the cached byte count.
     */
    private int memoizedSerializedSize;
    private List<VersionRequirement> items;
    private final ByteString unknownFields;
	/**
	 * Tri-state cache: -1 means unknown, 0 means false, 1 means true.
	 */
	private byte memoizedIsInitialized;

	public static final class Builder extends GeneratedMessageLite.Builder<ItemListProto, Builder> implements UnknownFieldsHolder {
        /**
         * Bit 0 is set only while items is a private ArrayList owned by this builder. When it is
         * clear, the list may be the shared empty list or another message's list, so it must be
         * copied before any change.
         */
        private int bitField0;
        private List<VersionRequirement> items;

        private Builder() {
            this.items = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Copy-on-write. The first mutation after sharing copies the list, and later calls reuse
         * that copy.
         */
        private void ensureItemsIsMutable() {
            if ((this.bitField0 & 1) != 1) {
                this.items = new ArrayList<>(this.items);
                this.bitField0 |= 1;
            }
        }

        private static Builder create() {
            return new Builder();
        }

		@Override
		public Builder mergeFrom(ItemListProto other) {
			if (other == ItemListProto.getDefaultInstance()) {
				return this;
			}
			if (!other.items.isEmpty()) {
				// An empty builder list simply adopts the other message's list without copying,
				// and bit 0 is cleared so a later add copies it first. Example: merging messages
				// with 2 and then 3 entries shares the first list, then copies it into a new
				// ArrayList of 5.
				if (this.items.isEmpty()) {
					this.items = other.items;
					this.bitField0 &= -2;
				} else {
					ensureItemsIsMutable();
					this.items.addAll(other.items);
				}
			}
			// Unknown fields are concatenated in merge order, so they are all written back later.
			setUnknownFields(getUnknownFields().concat(other.unknownFields));
			return this;
		}

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			ItemListProto parsedMessage = null;
			try {
				try {
					parsedMessage = ItemListProto.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException invalidProtocolBufferException) {
					// On a parse error, the partially read message is still merged in the finally
					// block before the exception propagates. The builder therefore keeps every
					// entry read before the failure.
					parsedMessage = (ItemListProto) invalidProtocolBufferException.getUnfinishedMessage();
					throw invalidProtocolBufferException;
				}
            } finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		@Override
		public ItemListProto build() {
			ItemListProto result = buildPartial();
			if (result.isInitialized()) {
				return result;
			}
			throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
		}

        public ItemListProto buildPartial() {
            ItemListProto result = new ItemListProto(this);
            // Freezing the list and clearing bit 0 means that, once the list is shared with the
            // new message, the builder copies it on its next change instead of mutating the
            // message.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.items = this.items;
            return result;
        }

		@Override
		public Builder clone() {
			// Clones by building a snapshot and merging it into a fresh builder, so the two
			// builders share no mutable list.
			return create().mergeFrom(buildPartial());
		}

        private void maybeForceBuilderInitialization() {
        }
    }

    static {
		// The noInit constructor leaves items null until initFields sets it to the empty list.
		ItemListProto itemListProto = new ItemListProto(true);
		defaultInstance = itemListProto;
		itemListProto.initFields();
	}

	public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(ItemListProto prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static ItemListProto getDefaultInstance() {
		return defaultInstance;
	}

    private void initFields() {
        this.items = Collections.emptyList();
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
		// The message has no required fields to check, so the first call caches true.
		this.memoizedIsInitialized = (byte) 1;
		return true;
	}

    @Override
	public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // computeMessageSize counts the tag and the length prefix as well as the body of each
            // entry.
            total += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        int serializedSize = total + this.unknownFields.size();
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

   @Override
	public Parser<ItemListProto> getParserForType() {
		return PARSER;
	}

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        // Unknown fields are written after the known entries, so bytes this class did not
        // understand survive a parse-and-write round trip.
        output.writeRawBytes(this.unknownFields);
    }

   public int getItemsCount() {
        return this.items.size();
    }

    /**
     * Returns the internal list itself. It is unmodifiable whenever it came from the parser, the
     * builder or initFields.
     */
    public List<VersionRequirement> getItemsList() {
		return this.items;
	}

    /**
     * items stays unset here. buildPartial assigns it right after this constructor returns.
     */
    private ItemListProto(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        this.unknownFields = builder.getUnknownFields();
    }

    private ItemListProto(boolean noInit) {
        this.memoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        this.unknownFields = ByteString.EMPTY;
    }

    private ItemListProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        initFields();
        ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
        // Unknown fields are collected into a ByteString through a coded stream with a one-byte
        // buffer.
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        // Bit 0 records whether items has been replaced by a fresh ArrayList during this parse.
        int mutableDefault = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the end of the input.
                        case 0:
                            done = true;
                            break;
                        // Field 1, length-delimited: one list entry
                        case 10:
                            // The first entry replaces the immutable empty list set by initFields
                            // with a mutable one.
                            if ((mutableDefault & 1) != 1) {
                                this.items = new ArrayList<>();
                                mutableDefault |= 1;
                            }
                            this.items.add(input.readMessage(VersionRequirement.PARSER, extensionRegistry));
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // the loop.
                            if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so callers such as Builder.mergeFrom can
                    // recover what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException ioException) {
                    throw new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On any failure, the list is still frozen and the unknown fields captured before
                // rethrowing, so the unfinished message is in the same shape as a finished one.
                if ((mutableDefault & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    output.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsBuilder.toByteString();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal end of input: the same finishing steps as the failure path.
        if ((mutableDefault & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            output.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsBuilder.toByteString();
        }
        makeExtensionsImmutable();
    }
}
