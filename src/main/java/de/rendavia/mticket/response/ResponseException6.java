/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package de.rendavia.mticket.response;

public class ResponseException6 extends RuntimeException {
}
