/*
 * Checked exception built from an int code and a nullable message.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

public final class CodedException2 extends Exception {
    public CodedException2(int code, @Nullable String message) {
        super(message);
    }
}
