/*
 * Handler for one key type. It builds a primitive of type P from serialized key bytes, parses
 * those bytes into a protobuf message, creates key data from a serialized format, and reports
 * which key type strings it supports.
 */
package de.rendavia.mticket.response;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.security.GeneralSecurityException;

public interface KeyTypeHandler<P> {
  P getPrimitive(ByteString serializedKey) throws GeneralSecurityException;

  Primitive createKeyData(ByteString serializedKeyFormat) throws GeneralSecurityException;

  MessageLite parseKey(ByteString serializedKey) throws GeneralSecurityException;

  boolean supportsKeyType(String keyType);
}
