/*
 * DataLoadException subtype whose two constructors pass a non-null message, and optionally a
 * nullable cause, straight to the superclass.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FavoritesException extends DataLoadException {
    public FavoritesException(@NonNull String errorMessage) {
        super(errorMessage);
    }

    public FavoritesException(@NonNull String errorMessage, @Nullable Throwable throwable) {
        super(errorMessage, throwable);
    }
}
