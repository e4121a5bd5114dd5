/*
 * Unchecked exception that carries a message and a cause, passed straight to RuntimeException.
 */
package de.rendavia.mticket.response;

public final class ResponseException4 extends RuntimeException {
    public ResponseException4(String str, Throwable th) {
        super(str, th);
    }
}
