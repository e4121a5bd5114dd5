package de.rendavia.mticket.response;

/**
 * Carries only a message, with no cause.
 */
public final class ResponseException5 extends InvalidSignatureException {

    public ResponseException5(String message) {
        super(message);
    }
}
