/*
 * An IOException that carries only a message, with no cause attached.
 */
package de.rendavia.mticket.response;

import java.io.IOException;

public final class ResponseIoException extends IOException {
    public ResponseIoException(String message) {
        super(message);
    }

}
