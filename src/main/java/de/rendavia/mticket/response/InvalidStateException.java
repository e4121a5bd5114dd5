/*
 * IllegalStateException subtype that requires a non-null message.
 */
package de.rendavia.mticket.response;

public final class InvalidStateException extends IllegalStateException {
  public InvalidStateException(String message) {
    super(message);
    Intrinsics.checkNotNullParameter(message, "message");
  }
}
