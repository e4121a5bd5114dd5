package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

/**
 * Marker shared by a versioned key message and its builder.
 */
public interface VersionedKeyValueOrBuilder extends MessageLiteOrBuilder {
}
