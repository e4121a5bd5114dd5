package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * An exception that indicates that a message lacks one or more required fields.
 */
public class UninitializedMessageException extends RuntimeException {

  /**
   * The message argument is not used, because the lite runtime cannot name the missing fields.
   */
  public UninitializedMessageException(MessageLite message) {
    super(
        "Message was missing required fields.  (Lite runtime could not determine"
            + " which fields were missing).");
  }

  /**
   * Wraps this exception's text in a checked protocol error, which callers that expect parse
   * failures can handle.
   */
  public InvalidProtocolBufferException toProtocolError() {
    return new InvalidProtocolBufferException(getMessage());
  }
}
