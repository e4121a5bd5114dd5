/*
 * An unchecked exception type that declares no fields or constructors of its own.
 */
package de.rendavia.mticket.response;

public final class NothingValueException extends RuntimeException {
}
