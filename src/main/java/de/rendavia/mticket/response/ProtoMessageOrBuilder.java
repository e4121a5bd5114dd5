/*
 * Exposes an emptiness check and an accessor for a keyset object.
 */
package de.rendavia.mticket.response;

public interface ProtoMessageOrBuilder {

	boolean isEmpty();

	com.google.crypto.tink.shaded.protobuf.r0 getKeyset();
}
