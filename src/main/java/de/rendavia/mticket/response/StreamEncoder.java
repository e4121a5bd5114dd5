/*
 * Contract for writing a value of type T to an OutputStream under a name, returning a boolean
 * result.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public interface StreamEncoder<T> {

    @NonNull
    String getName();

    boolean encode(T t, @NonNull OutputStream outputStream);
}
