package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

/**
 * Generic interface with error callback
 */
public interface ExceptionCallback {
    /**
     * @param t the error that occurred, or null.
     */
    void onError(@Nullable Exception t);
}
