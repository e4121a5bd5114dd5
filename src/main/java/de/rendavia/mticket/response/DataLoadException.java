/*
 * Exception type with a message and an optional cause, both passed straight to BaseException.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataLoadException extends BaseException {
    public DataLoadException(@NonNull String str) {
        super(str);
    }

    public DataLoadException(@NonNull String str, @Nullable Throwable th) {
        super(str, th);
    }
}
