/*
 * Writes using two non-null arguments; the write may fail with IOException.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectWriter<T> {

  void write(@NonNull Object arg, @NonNull Object arg1) throws IOException;

}
