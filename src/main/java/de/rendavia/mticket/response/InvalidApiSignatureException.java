/*
 * A subtype of InvalidSignatureException that passes only a message up to its parent.
 */
package de.rendavia.mticket.response;

public final class InvalidApiSignatureException extends InvalidSignatureException {

    public InvalidApiSignatureException(String message) {
        super(message);
    }
}
