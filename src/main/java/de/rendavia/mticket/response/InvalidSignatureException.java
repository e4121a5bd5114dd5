package de.rendavia.mticket.response;

/**
 * Thrown when the signature of a server response does not match its content. It is a
 * ResponseException, which is what the request callers catch.
 */
public class InvalidSignatureException extends ResponseException {

    public InvalidSignatureException(String message) {
        super(message);
    }
}
