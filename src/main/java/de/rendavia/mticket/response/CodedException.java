/*
 * Exception derived from FetchException that carries an integer code alongside the message and an
 * optional cause. The code is fixed at construction and read back with getCode().
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CodedException extends FetchException {

    private final int code;

    public CodedException(int code, @NonNull String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, @NonNull String message, @Nullable Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
