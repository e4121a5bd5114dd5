/*
 * Abstract value type for a registration's status, token, public key, account id, error text and
 * timestamps; the concrete class and builder come from ValueAdaptableClass_RegistrationState. Each
 * with* method copies the current state through toBuilder, overwrites only the fields it names and
 * builds a new instance, so every unnamed field carries over unchanged. The is* predicates read
 * only getStatus.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable registration state; changes are made through {@link Builder}.
 */
public abstract class RegistrationState {

    static {
        // Builds and discards a default state during class initialization, so any exception from
        // the builder's build() surfaces on first use of RegistrationState.
        defaultBuilder().build();
    }

    @NonNull
    public abstract Registration.Status getStatus();

    @NonNull
    public abstract Builder toBuilder();

    @NonNull
    public static Builder defaultBuilder() {
        // Token, account id, public key and error message are left unset; the starting status
        // makes both isPendingRegistration and isMigrationAttempt return true.
        return new ValueAdaptableClass_RegistrationState.Builder()
                .setCreatedAt(0L)
                .setStatus(Registration.Status.ATTEMPT_MIGRATION)
                .setExpiry(0L);
    }

    public abstract long getExpiry();

    @Nullable
    public abstract String getToken();

    public abstract long getCreatedAt();

    @Nullable
    public abstract String getAccountId();

    @Nullable
    public abstract String getErrorMessage();

    @Nullable
    public abstract String getPublicKey();

    /**
     * Has failed registration error.
     */
    public boolean isRegisterError() {
        return getStatus() == Registration.Status.REGISTER_ERROR;
    }

    /**
     * Not generated yet or attempting migration.
     */
    public boolean isPendingRegistration() {
        return getStatus() == Registration.Status.NOT_GENERATED || getStatus() == Registration.Status.ATTEMPT_MIGRATION;
    }

    /**
     * Is registered.
     */
    public boolean isRegistered() {
        return getStatus() == Registration.Status.REGISTERED;
    }

    /**
     * Is unregistered.
     */
    public boolean isUnregistered() {
        return getStatus() == Registration.Status.UNREGISTERED;
    }

    /**
     * Is attempting migration.
     */
    public boolean isMigrationAttempt() {
        return getStatus() == Registration.Status.ATTEMPT_MIGRATION;
    }

    @NonNull
    public RegistrationState withToken(
            @NonNull final String token, final long expiry, final long createdAtUtc) {
        return toBuilder().setToken(token).setExpiry(expiry).setCreatedAt(createdAtUtc).build();
    }

    @NonNull
    public RegistrationState withoutToken() {
        // Clears only the token; expiry and createdAt keep whatever values an earlier withToken
        // stored.
        return toBuilder().setToken(null).build();
    }

    @NonNull
    public RegistrationState withRegisterError(@NonNull final String errorMessage) {
        // Status and message change together; token, account id, public key and timestamps stay as
        // they were.
        return toBuilder().setErrorMessage(errorMessage).setStatus(Registration.Status.REGISTER_ERROR).build();
    }

    @NonNull
    public RegistrationState withNotGenerated() {
        // Leaves any earlier error message in place, so getErrorMessage can still return text
        // after the state has moved away from REGISTER_ERROR.
        return toBuilder().setStatus(Registration.Status.NOT_GENERATED).build();
    }

    @NonNull
    public RegistrationState withRegistered(
            @NonNull final String accountId,
            @NonNull final String publicKey,
            final long createdAtUTC,
            @Nullable final String token,
            final long expiryUTC) {
        // Sets every field except errorMessage; token may be null, and in that case the stored
        // token becomes null whatever it held before.
        return toBuilder()
                .setAccountId(accountId)
                .setStatus(Registration.Status.REGISTERED)
                .setToken(token)
                .setPublicKey(publicKey)
                .setExpiry(expiryUTC)
                .setCreatedAt(createdAtUTC)
                .build();
    }

    @NonNull
    public RegistrationState withUnregistered(@NonNull final String accountId) {
        // Changes only account id and status; token, public key and timestamps are kept.
        return toBuilder().setAccountId(accountId).setStatus(Registration.Status.UNREGISTERED).build();
    }

    public abstract static class Builder {

        @NonNull
        public abstract Builder setToken(@Nullable String token);

        @NonNull
        public abstract Builder setExpiry(long expiryUTC);

        @NonNull
        public abstract Builder setAccountId(@NonNull String id);

        @NonNull
        public abstract Builder setErrorMessage(@Nullable String errorMessage);

        @NonNull
        public abstract Builder setPublicKey(@Nullable String publicKey);

        @NonNull
        public abstract Builder setStatus(@NonNull Registration.Status status);

        @NonNull
        public abstract Builder setCreatedAt(long createdAt);

        @NonNull
        public abstract RegistrationState build();
    }
}
