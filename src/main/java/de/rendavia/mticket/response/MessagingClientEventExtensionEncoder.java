/*
 * A stateless singleton encoder. It casts the value to ObjectSerializer and the context to
 * EncodingContext, then adds the serializer's createConfig result under one fixed field. A value
 * or context of any other type throws ClassCastException.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

final class MessagingClientEventExtensionEncoder implements Encoder<ObjectSerializer> {

	static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder();

	private static final FieldDescriptor DESCRIPTOR = FieldDescriptor.create("messagingClientEventExtension");

	private MessagingClientEventExtensionEncoder() {
	}

	@Override
	public final void encode(Object value, Object context) throws IOException {
		ObjectSerializer serializer = (ObjectSerializer)value;
		((EncodingContext)context).add(DESCRIPTOR, serializer.createConfig());
	}
}
