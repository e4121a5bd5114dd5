/*
 * Abstract unchecked exception base that is built from either a message or a cause.
 */
package de.rendavia.mticket.response;

public abstract class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }
}
