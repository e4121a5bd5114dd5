/*
 * Fluent registration of a listener for one class, returning the self type T so calls can chain.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public interface TypedListenerRegistrar<T extends TypedListenerRegistrar<T>> {
    @NonNull
    <U> T addTypedListener(@NonNull Class<U> type, @NonNull Encoder<? super U> listener);
}
