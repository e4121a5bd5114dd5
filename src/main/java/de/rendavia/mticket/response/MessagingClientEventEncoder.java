/*
 * Encodes a ProtoMessage as a single field named messagingClientEvent, writing its getData() value
 * into the EncodingContext under one shared static descriptor.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

final class MessagingClientEventEncoder implements ValueEncoder<ProtoMessage> {
    private static final EncodedField descriptor;
    static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    private MessagingClientEventEncoder() {
    }

    static {
        // The descriptor carries one annotation, built by SearchRequestBuilder with page index 1.
        EncodedField.Builder builderA = EncodedField.builder("messagingClientEvent");
        SearchRequestBuilder protobufBuilder = new SearchRequestBuilder();
        protobufBuilder.setPageIndex(1);
        descriptor = builderA.addAnnotation(protobufBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without a type check, so arguments of any other type throw
        // ClassCastException.
        ProtoMessage messagingClientEvent = (ProtoMessage) obj;
        ((EncodingContext) obj2).add(descriptor, messagingClientEvent.getData());
    }
}
