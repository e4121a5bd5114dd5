/*
 * A protobuf-lite message describing a contract: an effect type, a repeated list of ProtoType2
 * effects, an optional ProtoType2 conclusion and an invocation kind. Instances come from PARSER,
 * through the stream constructor, from the builder's buildPartial, or as the shared default
 * instance. Presence bits decide which optional fields getSerializedSize and writeTo emit. The
 * builder keeps its own bit layout and translates it in buildPartial. Unrecognised tags and
 * unknown enum numbers are kept as raw bytes and written back after the known fields.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ContractDescription extends GeneratedMessageLite implements UnknownFieldsHolder
{
  /**
   * Written only by buildPartial and the stream constructor; the bit layout is noted beside the
   * fields below.
   */
  private int bitField0_;
  
  @Override
  public ContractDescriptionBuilder newBuilderForType()
  {
    // Returns an empty builder, whereas toBuilder starts from a copy of this message's fields.
    return newBuilder();
  }

  @Override
  public ContractDescriptionBuilder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Starts from a fresh builder and merges a into it, so presence and list sharing follow
   * mergeFrom.
   */
  public static ContractDescriptionBuilder newBuilder(final ContractDescription a)
  {
    return newBuilder().mergeFrom(a);
  }

  public static ContractDescriptionBuilder newBuilder()
  {
    return ContractDescriptionBuilder.create();
  }
  
  public static final class ContractDescriptionBuilder extends GeneratedMessageLite.Builder<ContractDescription, ContractDescriptionBuilder> implements UnknownFieldsHolder
  {
	  /**
	   * Builder bits differ from the message's: 1 effectType, 2 effects list owned and mutable, 4
	   * conclusion, 8 invocationKind.
	   */
	  private int bitField0_;
	  private EffectType effectType;
	  /**
	   * Holds either the shared empty list or a list borrowed from a merged message until
	   * ensureEffectsIsMutable copies it.
	   */
	  private List<ProtoType2> effects;
	  private ProtoType2 conclusion;
	  private InvocationKind invocationKind;

	  private ContractDescriptionBuilder()
      {
        // Same defaults as initFields, so an untouched builder yields the default field values.
        effectType = EffectType.RETURNS_CONSTANT;
        effects = Collections.emptyList();
        conclusion = ProtoType2.getDefaultInstance();
        invocationKind = InvocationKind.AT_MOST_ONCE;
        maybeForceBuilderInitialization();
      }

      private void ensureEffectsIsMutable()
      {
    	  // Bit 2 marks a list this builder owns; without the copy, an add would go into an
    	  // immutable or shared list.
    	  if ((bitField0_ & 2) != 2) 
    	  {
    		  effects = new ArrayList<>(effects);
        	  bitField0_ |= 0x00000002;
          }
      }

      private static ContractDescriptionBuilder create()
      {
        return new ContractDescriptionBuilder();
      }

      public ContractDescriptionBuilder mergeConclusion(final ProtoType2 value)
      {
    	  // Merges field by field only when a non-default conclusion is already set; otherwise the
    	  // incoming value replaces it.
    	  if ((bitField0_ & 4) == 4 && conclusion != ProtoType2.getDefaultInstance())
          {
    		  conclusion = ProtoType2.newBuilderFrom(conclusion).mergeFrom(value).buildPartial();
          }
          else
          {
        	  conclusion = value;
          }
    	  bitField0_ |= 0x00000004;
        return this;
      }

      @Override
      public ContractDescriptionBuilder mergeFrom(ContractDescription message)
      {
        // Merging the default instance changes nothing, so it returns early.
        if (message == ContractDescription.getDefaultInstance()) return this;
        if (message.hasEffectType())
        {
          setEffectType(message.getEffectType());
        }
        if (!message.effects.isEmpty())
        {
          // An empty builder borrows the message's list and clears bit 2 so a later change copies
          // it first; otherwise the lists are appended, for example 2 held plus 3 incoming gives 5
          // in that order.
          if ( effects.isEmpty())
          {
        	  effects = message.effects;
        	  bitField0_ = ((bitField0_ & 0xFFFFFFFD));
          }
          else
          {
            ensureEffectsIsMutable();
            effects.addAll(message.effects);
          }
        }
        if (message.hasConclusion())
        {
          mergeConclusion(message.getConclusion());
        }
        if (message.hasInvocationKind())
        {
          setInvocationKind(message.getInvocationKind());
        }
        // Unknown bytes accumulate: the message's unknown fields are appended after those already
        // held.
        setUnknownFields(getUnknownFields().concat(message.unknownFields));
        return this;
      }

      @Override
      public ContractDescriptionBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
      {
        ContractDescription parsedMessage = null;
        try
        {
          // parsePartialFrom skips the initialization check, so a message with uninitialised
          // nested messages still merges here.
          parsedMessage = ContractDescription.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // On a parse error the partly read message is kept; the finally block merges it before
          // the exception reaches the caller.
          parsedMessage = (ContractDescription) e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) mergeFrom(parsedMessage);
        }
        return this;
      }

      public ContractDescriptionBuilder setEffectType(final EffectType value)
      {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        effectType = value;
        return this;
      }

      public ContractDescriptionBuilder setInvocationKind(final InvocationKind value)
      {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000008;
        invocationKind = value;
        return this;
      }

      @Override
      public ContractDescriptionBuilder clone()
      {
        // Both builders then hold the same unmodifiable effects list, and each copies it before
        // its next change.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public ContractDescription build()
      {
        ContractDescription result = buildPartial();
        // Adds the required-field check to buildPartial and throws when an effect or the
        // conclusion is not initialised.
        if (!result.isInitialized()) 
        {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ContractDescription buildPartial()
      {
        final ContractDescription result = new ContractDescription(this);
        final int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1)
        {
          to_bitField0_ |= 1;
        }
        result.effectType = effectType;
        // Freezes the owned list and clears bit 2, so builder and message share it read-only and
        // the builder's next change copies it.
        if ((bitField0_ & 2) == 2)
        {
          effects = Collections.unmodifiableList(effects);
          bitField0_ = (bitField0_ & 0xFFFFFFFD);
        }
        result.effects = effects;
        if ((from_bitField0_ & 4) == 4)
        {
          to_bitField0_ |= 2;
        }
        result.conclusion = conclusion;
        if ((from_bitField0_ & 8) == 8)
        {
          to_bitField0_ |= 4;
        }
        result.invocationKind = invocationKind;
        // Example: builder bits 1|4|8 = 13 become message bits 1|2|4 = 7; the list-ownership bit 2
        // is not carried over.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      private void maybeForceBuilderInitialization()
      {
      }
  }

  private static final ContractDescription defaultInstance;

  static
  {
    // The default instance has an empty unknown-fields buffer, the initFields values and no
    // presence bits set.
    defaultInstance = new ContractDescription(true);
    defaultInstance.initFields();
  }

  public static ContractDescription getDefaultInstance()
  {
    return defaultInstance;
  }

  private final ByteString unknownFields;

  // bitField0_ bits: effectType (1), conclusion (2), invocationKind (4)

  private EffectType effectType;
  /**
   * Read-only once built or parsed; getEffects throws for an index outside 0 to getEffectsCount()
   * - 1.
   */
  private List<ProtoType2> effects;

  private ProtoType2 conclusion;
  public ProtoType2 getConclusion()
  {
    return conclusion;
  }
  private InvocationKind invocationKind;

  public ProtoType2 getEffects(final int index)
  {
    return effects.get(index);
  }

  public int getEffectsCount()
  {
    return effects.size();
  }

  public EffectType getEffectType()
  {
    return effectType;
  }

  public InvocationKind getInvocationKind()
  {
    return invocationKind;
  }

  /**
   * The has-methods report presence, not value: a field set explicitly to its default still
   * reports true.
   */
  public boolean hasConclusion()
  {
    return ((bitField0_ & 2) == 2);
  }

  public boolean hasEffectType()
  {
    return ((bitField0_ & 1) == 1);
  }

  public boolean hasInvocationKind()
  {
    return ((bitField0_ & 4) == 4);
  }

  private void initFields()
  {
    effectType = EffectType.RETURNS_CONSTANT;
    effects = Collections.emptyList();
    conclusion = ProtoType2.getDefaultInstance();
    invocationKind = InvocationKind.AT_MOST_ONCE;
  }

  public enum EffectType implements Internal.EnumLite 
  {
    /**
     * The second argument is the wire number; forNumber gives null for anything outside 0 to 2,
     * and the parser keeps such numbers as unknown bytes.
     */
    RETURNS_CONSTANT(0, 0), CALLS(1, 1), RETURNS_NOT_NULL(2, 2),;

    private final int value;

    EffectType(final int index, final int value)
    {
      this.value = value;
    }

    @Override
    public final int getNumber()
    {
      return value;
    }

    public static EffectType forNumber(final int value)
    {
      switch (value)
      {
      case 0:
        return RETURNS_CONSTANT;
      case 1:
        return CALLS;
      case 2:
        return RETURNS_NOT_NULL;
      default:
        return null;
      }
    }

    // The value map is created but not kept
    static
    {
      new Internal.EnumLiteMap<EffectType>()
      {
        @Override
        public EffectType findValueByNumber(final int value)
        {
          return EffectType.forNumber(value);
        }
      };
    }
  }

  public enum InvocationKind implements Internal.EnumLite 
  {
    /**
     * Wire numbers run 0 to 2; any other number maps to null in forNumber.
     */
    AT_MOST_ONCE(0, 0), EXACTLY_ONCE(1, 1), AT_LEAST_ONCE(2, 2),;

    private final int value;

    InvocationKind(final int index, final int value)
    {
      this.value = value;
    }

    @Override
    public final int getNumber()
    {
      return value;
    }

    public static InvocationKind forNumber(final int value)
    {
      switch (value)
      {
      case 0:
        return AT_MOST_ONCE;
      case 1:
        return EXACTLY_ONCE;
      case 2:
        return AT_LEAST_ONCE;
      default:
        return null;
      }
    }

    // The value map is created but not kept
    static
    {
      new Internal.EnumLiteMap<InvocationKind>()
      {
        @Override
        public InvocationKind findValueByNumber(final int value)
        {
          return InvocationKind.forNumber(value);
        }
      };
    }
  }

  /**
   * Holds -1 before the first check, then 0 for false or 1 for true, so the nested checks run
   * once.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized()
  {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only nested messages are checked; the two enum fields always hold a value.
    for (int i = 0; i < getEffectsCount(); i++)
    {
      if (!getEffects(i).isInitialized())
      {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    if (hasConclusion())
    {
      if (!getConclusion().isInitialized())
      {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Stays -1 until first computed, then returned directly on later calls.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize()
  {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if ((bitField0_ & 1) == 1)
    {
      // Each term counts the tag plus the encoded value for that field number; every effect adds
      // its own length-delimited entry.
      size += CodedOutputStream.computeEnumSize(1, effectType.getNumber());
    }
    for (int i = 0; i < effects.size(); i++)
    {
      size += CodedOutputStream.computeMessageSize(2, effects.get(i));
    }
    if ((bitField0_ & 2) == 2)
    {
      size += CodedOutputStream.computeMessageSize(3, conclusion);
    }
    if ((bitField0_ & 4) == 4)
    {
      size += CodedOutputStream.computeEnumSize(4, invocationKind.getNumber());
    }
    // Unknown bytes count at their raw size, since writeTo copies them unchanged.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  public static Parser<ContractDescription> PARSER = new AbstractParser<ContractDescription>()
  {
    @Override
    public ContractDescription parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
      return new ContractDescription(input, extensionRegistry);
    }
  };

  @Override
  public Parser<ContractDescription> getParserForType()
  {
    return PARSER;
  }

  @Override
  public void writeTo(final CodedOutputStream output) throws IOException
  {
    // Called for its effect of filling the cached size; the returned value is not needed here.
    getSerializedSize();
    if ((bitField0_ & 1) == 1)
    {
      output.writeEnum(1, effectType.getNumber());
    }
    for (int i = 0; i < effects.size(); i++)
    {
      output.writeMessage(2, effects.get(i));
    }
    if ((bitField0_ & 2) == 2)
    {
      output.writeMessage(3, conclusion);
    }
    if ((bitField0_ & 4) == 4)
    {
      output.writeEnum(4, invocationKind.getNumber());
    }
    // Unknown bytes go last, after all known fields.
    output.writeRawBytes(unknownFields);
  }

  /**
   * Takes the builder's unknown fields; buildPartial then assigns the field values and presence
   * bits.
   */
  private ContractDescription(final GeneratedMessageLite.Builder builder)
  {
    super(builder);
    unknownFields = builder.getUnknownFields();
  }

  /**
   * Used by the static initialiser to create the default instance.
   */
  private ContractDescription(final boolean noInit)
  {
    unknownFields = ByteString.EMPTY;
  }

  private ContractDescription(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
  {
    // Defaults come first, so any field absent from the stream keeps its default value.
    initFields();
    // Local ownership bit for the effects list during parsing, kept apart from the presence bits.
    int mutable_bitField0_ = 0;
    final ByteString.Output unknownFields = ByteString.newOutput();
    // Unknown tags and unknown enum values are written into this buffer and become unknownFields
    // at the end.
    final CodedOutputStream output = CodedOutputStream.newInstance(unknownFields, 1);
    try
    {
      boolean done = false;
      while (!done) 
      {
        // A tag is the field number shifted left by 3 with the wire type: 8 is field 1 varint,
        // 0x12 field 2 length-delimited, 0x1A field 3 length-delimited, 0x20 field 4 varint; 0
        // marks end of input.
        final int tag = input.readTag();
        switch (tag)
        {
        case 0:
          done = true;
          break;
        default:
          // Other tags are copied to output; a false result ends the loop just as tag 0 does.
          if (!parseUnknownField(input, output, extensionRegistry, tag))
          {
            done = true;
          }
          break;
        case 8:
          final int rawValue = input.readEnum();
          final EffectType value = EffectType.forNumber(rawValue);
          // An unrecognised number is written back with its tag into the unknown bytes and the
          // field stays unset.
          if (value == null)
          {
            output.writeRawVarint32(tag);
            output.writeRawVarint32(rawValue);
          } 
          else
          {
        	bitField0_ |= 0x00000001;
            effectType = value;
          }
          break;
        case 0x12:
          // The first effect creates a fresh list and later ones append, so entries keep stream
          // order.
          if ((mutable_bitField0_ & 2) != 2)
          {
        	effects = (new ArrayList<ProtoType2>());
            mutable_bitField0_ |= 2;
          }
          effects.add(input.readMessage(ProtoType2.PARSER, extensionRegistry));
          break;
        case 0x1A:
          ProtoType2.Builder subBuilder = null;
          // A second conclusion in the stream is merged into the first instead of replacing it.
          if ((bitField0_ & 2) == 2)
          {
            subBuilder = conclusion.toBuilder();
          }
          conclusion = input.readMessage(ProtoType2.PARSER, extensionRegistry);
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(conclusion);
            conclusion = subBuilder.buildPartial();
          }
          bitField0_ |= 2;
          break;
        case 0x20:
          final int rawValue_invocationKind = input.readEnum();
          final InvocationKind value_invocationKind = InvocationKind.forNumber(rawValue_invocationKind);
          if (value_invocationKind == null)
          {
            output.writeRawVarint32(tag);
            output.writeRawVarint32(rawValue_invocationKind);
          } 
          else
          {
        	bitField0_ |= 0x00000004;
            invocationKind = value_invocationKind;
          }
          break;
        }
      }
    } catch (InvalidProtocolBufferException e)
    {
      // The partly built message is attached so callers such as the builder's mergeFrom can still
      // use what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e)
    {
      // Other I/O errors are wrapped as a protocol error carrying the same partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally
    {
      // Runs on success and on failure, so even a partly parsed message holds a read-only list.
      if ((mutable_bitField0_ & 2) == 2) effects = (Collections.unmodifiableList(effects));
      try
      {
        output.flush();
      } catch (IOException e)
      {
      } finally
      {
        // Assigned in finally so the field is set even when flush throws.
        this.unknownFields = unknownFields.toByteString();
      }
      makeExtensionsImmutable();
    }
  }
}
