/*
 * Checked exception built from a message and, optionally, an underlying cause.
 */
package de.rendavia.mticket.response;

public final class ResponseException3 extends Exception {

	public ResponseException3( String str ) {
		super( str );
	}

	public ResponseException3( String str, Throwable th ) {
		super( str, th );
	}

}
