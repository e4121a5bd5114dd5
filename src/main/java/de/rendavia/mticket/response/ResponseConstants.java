/*
 * Declares an empty class with a single public no-argument constructor and no fields or methods.
 */
package de.rendavia.mticket.response;

public final class ResponseConstants {

    public ResponseConstants() {
    }
}
