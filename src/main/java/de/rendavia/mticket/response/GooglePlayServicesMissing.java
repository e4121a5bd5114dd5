/*
 * Value object carrying the integer result code for the case where Google Play services are not
 * available, built with null passed to its parent constructor. Equality depends on the result code
 * alone, so two instances with the same code are interchangeable.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Google Play API nicht verfügbar
 */
@StabilityInferred(parameters = 0)
public final class GooglePlayServicesMissing extends ComposeStableBase {
    /**
     * Fehlercode
     */
    private final int resultCode;

    public GooglePlayServicesMissing(int resultCode) {
        super(null);
        this.resultCode = resultCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof GooglePlayServicesMissing)) {
            return false;
        }

        GooglePlayServicesMissing that = (GooglePlayServicesMissing) o;

        if (this.resultCode != that.resultCode) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the result code itself; e.g. code 2 hashes to 2, which keeps it consistent
        // with equals.
        int result = this.resultCode;
        return result;
    }

    @Override
    public String toString() {
        return "GooglePlayServicesMissing(" +
                "resultCode=" + this.resultCode +
                ")";
    }
}
