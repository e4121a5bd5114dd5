/*
 * Declares twelve protobuf-lite extensions on ticket-related message types and registers them
 * together. Ten are repeated lists of AttachmentProto messages, one is a singular int32, and one
 * is a singular AttachmentProto.Detail.Value message. Extension numbers need only be unique within
 * one containing type: 150 is reused across many types, while FareProto carries 150, 151, 152 and
 * 153 side by side. A parser reports these fields as typed values only when its
 * ExtensionRegistryLite has been filled by registerAllExtensions; otherwise they remain unknown
 * fields.
 */
package de.rendavia.mticket.response;

import java.util.List;

public final class TicketProtoExtensions {

    /**
     * Singular int32 at number 151 on TicketCountProto. The 0 is the value reported when the field
     * is absent, and the two nulls mean no message prototype and no enum map, since a scalar needs
     * neither.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<TicketCountProto, Integer> ticketCountExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newSingularGeneratedExtension(
                    TicketCountProto.getDefaultInstance(),
                    0,
                    null,
                    null,
                    151,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.INT32,
                    Integer.class);
    /**
     * Repeated AttachmentProto list at number 150 on PassengerProto. The false marks it unpacked,
     * as message fields always are, and reading it from a message without the field yields an
     * empty list.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<PassengerProto, List<AttachmentProto>> passengerExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    PassengerProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Same shape as passengerExtension, attached to SeatProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<SeatProto, List<AttachmentProto>> seatExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    SeatProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Same shape again, attached to TariffProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<TariffProto, List<AttachmentProto>> tariffExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    TariffProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * FareProto's attachment list at number 150; FareProto also holds fareTypeExtension,
     * discountExtension and discountDetailExtension, each at its own number.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<FareProto, List<AttachmentProto>> fareExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    FareProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);

    /**
     * Second attachment list on FareProto, placed at 152 so it stays separate from fareExtension
     * at 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<FareProto, List<AttachmentProto>> fareTypeExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    FareProto.getDefaultInstance(), AttachmentProto.getDefaultInstance(), null, 152,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE, false,
                    AttachmentProto.class);

    /**
     * Third attachment list on FareProto, at number 153.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<FareProto, List<AttachmentProto>> discountExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    FareProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    153,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Singular message at 151 on FareProto; the Detail.Value default instance is passed both as
     * the default for an absent field and as the prototype used to parse the payload.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<FareProto, AttachmentProto.Detail.Value> discountDetailExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newSingularGeneratedExtension(
                    FareProto.getDefaultInstance(),
                    AttachmentProto.Detail.Value.getDefaultInstance(),
                    AttachmentProto.Detail.Value.getDefaultInstance(),
                    null,
                    151,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    AttachmentProto.Detail.Value.class);
    /**
     * Attachment list on ZoneProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<ZoneProto, List<AttachmentProto>> zoneExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ZoneProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Attachment list on TicketProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<TicketProto, List<AttachmentProto>> ticketExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    TicketProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Attachment list on ValidityProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<ValidityProto, List<AttachmentProto>> validityExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    ValidityProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);
    /**
     * Attachment list on PriceProto at number 150.
     */
    public static final kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<PriceProto, List<AttachmentProto>> priceExtension =
            kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.newRepeatedGeneratedExtension(
                    PriceProto.getDefaultInstance(),
                    AttachmentProto.getDefaultInstance(),
                    null,
                    150,
                    kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType.MESSAGE,
                    false,
                    AttachmentProto.class);

    /**
     * Adds all twelve extensions to the caller's registry. Call it before parsing these message
     * types with that registry, and list any new extension field here as well, or parsing will
     * leave it as an unknown field.
     */
    public static void registerAllExtensions(final kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite registry) {
        registry.add(ticketCountExtension);
        registry.add(passengerExtension);
        registry.add(seatExtension);
        registry.add(tariffExtension);
        registry.add(fareExtension);
        registry.add(fareTypeExtension);
        registry.add(discountExtension);
        registry.add(discountDetailExtension);
        registry.add(zoneExtension);
        registry.add(ticketExtension);
        registry.add(validityExtension);
        registry.add(priceExtension);
    }

}
