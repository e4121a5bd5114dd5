package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

/**
 * Callback that receives a {@link TypedListenerRegistrar}.
 */
public interface ResultCallback6 {

    /**
     * Receives a non-null registrar; its type argument is not fixed here.
     */
    void onResult(@NonNull TypedListenerRegistrar<?> metadata);
}
