/*
 * NullPointerException subtype with an optional message; catching NullPointerException also
 * catches it.
 */
package de.rendavia.mticket.response;

public class NullCheckException extends NullPointerException {
	public NullCheckException() {}

	public NullCheckException(String message) {
		super(message);
	}
}
