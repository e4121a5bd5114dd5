/*
 * Abstract value type for the outcome of a configuration check, built through a Builder whose
 * concrete form is ConfigCheckResultValue.Builder, holding a status among OK, BAD_CONFIG and
 * AUTH_ERROR, a message and a timestamp.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ConfigCheckResult {

    @Nullable
    public abstract Status2 getStatus();

    @Nullable
    public abstract String getMessage();

    @NonNull
    public abstract long getTimestamp();

    @NonNull
    public static Builder builder() {
        // The timestamp is preset to 0, so a result built without setTimestamp carries 0.
        return new ConfigCheckResultValue.Builder().setTimestamp(0L);
    }

    public static abstract class Builder {

        @NonNull
        public abstract Builder setStatus(@NonNull Status2 status);

        @NonNull
        public abstract Builder setMessage(@NonNull String errorMessage);

        @NonNull
        public abstract Builder setTimestamp(long timestamp);

        @NonNull
        public abstract ConfigCheckResult build();
    }

    public enum Status2 {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }
}
