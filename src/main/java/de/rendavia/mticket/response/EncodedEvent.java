/*
 * Holds one event record with a code, wall-clock and uptime timestamps, a timezone offset, an
 * encoding and a payload given either as bytes or as a string. Callers obtain a Builder only
 * through ofString or ofBytes, which pick the payload form, then set the remaining fields and call
 * build.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EncodedEvent {

    @Nullable
    public abstract Integer getCode();

    public abstract long getEventTimeMillis();

    public abstract long getUptimeMillis();

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getPayloadString();

    public abstract long getTimezoneOffset();

    @Nullable
    public abstract Encoding getEncoding();

    public abstract static class Builder {
        @NonNull
        public abstract EncodedEvent build();

        @NonNull
        public abstract Builder setCode(@Nullable Integer code);

        @NonNull
        public abstract Builder setEncoding(@Nullable Encoding encoding);

        @NonNull
        public abstract Builder setEventTimeMillis(long eventTimeMillis);

        /**
         * Package-private, like setPayloadString, so code outside this package sets the payload
         * only through ofString or ofBytes.
         */
        @NonNull
        abstract Builder setPayload(@Nullable byte[] payload);

        @NonNull
        abstract Builder setPayloadString(@Nullable String payloadString);

        @NonNull
        public abstract Builder setTimezoneOffset(long timezoneOffset);

        @NonNull
        public abstract Builder setUptimeMillis(long uptimeMillis);
    }

    /**
     * Private so every builder starts from one of the two payload factories below.
     */
    private static Builder newBuilder() {
        return new AutoValue_EncodedEvent.Builder();
    }

    @NonNull
    public static Builder ofString(@NonNull String payload) {
        return newBuilder().setPayloadString(payload);
    }

    @NonNull
    public static Builder ofBytes(@NonNull byte[] payload) {
        return newBuilder().setPayload(payload);
    }
}
