/*
 * An IOException that carries only a detail message, with no cause.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public final class ResponseException2 extends IOException {
    public ResponseException2(String detailMessage) {
        super(detailMessage);
    }
}
