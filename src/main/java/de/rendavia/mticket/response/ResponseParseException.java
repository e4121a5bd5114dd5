/*
 * Unchecked exception that wraps an underlying cause, so callers need not declare it.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public class ResponseParseException extends RuntimeException {

    public ResponseParseException(@RecentlyNonNull Throwable cause) {
        super(cause);
    }

}
