/*
 * Unchecked exception that carries the absent NamedVersion and builds its message text only when
 * getMessage is called.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public final class MissingValueException extends UnsupportedOperationException {
    private final NamedVersion missingType;

    public MissingValueException(@RecentlyNonNull final NamedVersion missingType) {
        super();
        this.missingType = missingType;
    }

    @RecentlyNonNull
    @Override
    public String getMessage() {
        final String value = String.valueOf(this.missingType);
        // The capacity adds 8 for the "Missing " prefix; a null missingType prints as "Missing
        // null".
        return new StringBuilder(value.length() + 8).append("Missing ").append(value).toString();
    }
}
