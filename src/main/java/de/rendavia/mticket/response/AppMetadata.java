package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.datatransport.cct.internal.AndroidClientInfo;

/**
 * Pairs the source platform with client details; either part may be null.
 */
public abstract class AppMetadata {

    public enum Platform {

        UNKNOWN(0),
        ANDROID_FIREBASE(23);


        Platform(int protoNumber) {
        }
    }

    /**
     * Creates a {@link Builder} for {@link AppMetadata}
     */
    @NonNull
    public static Builder builder() {
        // The returned builder is a ClientInfo.Builder, so build() yields that class's instance.
        return new ClientInfo.Builder();
    }

    @Nullable
    public abstract Platform getPlatform();
    @Nullable
    public abstract AndroidClientInfo getClientInfo();

    public static abstract class Builder {
        /**
         * Sets the source platform. Should be one of the
         * predefined entries in {@link Platform}
         */
        @NonNull
        public abstract Builder setPlatform(@Nullable Platform source);

        /**
         * Sets the client info
         */
        @NonNull
        public abstract Builder setClientInfo(@Nullable AndroidClientInfo clientInfo);

        /**
         * Builds the instance
         */
        @NonNull
        public abstract AppMetadata build();
    }
}
