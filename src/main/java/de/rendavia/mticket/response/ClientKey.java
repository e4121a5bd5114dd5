/*
 * Immutable key made from an Api, its optional options and an optional attribution tag, with
 * equality over all three values. The hash is computed once in the constructor from the same three
 * values, and hashCode returns it unchanged, which holds because every field is final.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.common.api.Api;

public final class ClientKey<O extends Api.Options> {

    @RecentlyNonNull
    public static <O extends Api.Options> ClientKey<O> create(@RecentlyNonNull Api<O> api,
            @Nullable O options,
            @Nullable String attributionTag) {
        // Outside code can only get a key here, since the constructor is private; options and tag
        // may be null.
        return new ClientKey<>(api, options, attributionTag);
    }

    private ClientKey(final Api<O> api, @Nullable final O options, @Nullable final String attributionTag) {
        this.api = api;
        this.options = options;
        this.accountName = attributionTag;
        this.hash = Objects.hash(api, options, attributionTag);
    }

    @RecentlyNonNull
    public final String getApiName() {
        return this.api.getName();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        // Raw cast: keys with different type arguments still compare equal when all three values
        // match.
        ClientKey clientKey = (ClientKey) obj;
        return Objects.equal(this.api, clientKey.api)
                && Objects.equal(this.options, clientKey.options)
                && Objects.equal(this.accountName, clientKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    private final Api<O> api;
    @Nullable private final O options;
    @Nullable private final String accountName;
    private final int hash;

}
