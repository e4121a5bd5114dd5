/*
 * Describes an item with a required name and optional raw bytes, which may be null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NamedPayload {

    @NonNull
    String getName();

    @Nullable
    byte[] getBytes();
}
