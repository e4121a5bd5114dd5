package de.rendavia.mticket.response;

/**
 * Thrown when a request needs credentials that the ticket library has not stored.
 */
public final class AuthenticationRequiredException extends Exception {

    public AuthenticationRequiredException() {
        super("Authentication required");
    }
}
