package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * Options holding an optional API key.
 */
public class ClientOptions implements ApiConfig.Options {

    /**
     * Built with no API key, so its toBundle() is empty.
     */
    @RecentlyNonNull
    public static final ClientOptions DEFAULT = builder().build();

    @Nullable
    private final String apiKey;

    ClientOptions(@Nullable String apiKey, AccessMarker marker) {
        this.apiKey = apiKey;
    }

    /**
     * Returns the Builder used to create a ClientOptions instance.
     */
    @RecentlyNonNull
    public static ApiOptionsBuilder builder() {
        // The builder starts with a null apiKey.
        return new ApiOptionsBuilder(null);
    }

    /**
     * Converts these ClientOptions into a Bundle.
     */
    @RecentlyNonNull
    public final Bundle toBundle() {
        final Bundle b = new Bundle();
        final String key = this.apiKey;

        // A null key is omitted, not stored as null, so readers see the "api" entry as absent.
        if (key != null) {
            b.putString("api", key);
        }

        return b;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ClientOptions)) {
            return false;
        }

        ClientOptions other = (ClientOptions) o;
        // Equality and hashCode depend only on apiKey, so two instances without a key are equal.
        return ObjectHelper.equal(apiKey, other.apiKey);
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hash(apiKey);
    }

    /**
     * Builder used to create immutable instances of {@link ClientOptions}.
     */
    public static class ApiOptionsBuilder {
        @Nullable
        private String apiKey;

        /**
         * Creates an ApiOptionsBuilder that can be used to construct immutable ClientOptions objects.
         */
        ApiOptionsBuilder(AccessMarker marker) {
        }

        /**
         * Builds an immutable ClientOptions object using the parameters specified here.
         */
        @RecentlyNonNull
        public ClientOptions build() {
            return new ClientOptions(apiKey, null);
        }
    }
}
