/*
 * Unchecked exception carrying a required message and, optionally, the exception that caused it.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public final class ConfigurationException extends RuntimeException {

    public ConfigurationException(@NonNull String message) {
        super(message);
    }

    public ConfigurationException(@NonNull String message, @NonNull Exception cause) {
        super(message, cause);
    }

}
