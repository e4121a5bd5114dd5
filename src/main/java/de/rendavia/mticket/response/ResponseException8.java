/*
 * Checked exception carrying a message, optionally with a causing exception.
 */
package de.rendavia.mticket.response;

public class ResponseException8 extends Exception {
    public ResponseException8(String str) {
        super(str);
    }

    public ResponseException8(String str, Exception exc) {
        super(str, exc);
    }
}
