/*
 * Keeps the signed-in user's AuthData in an encrypted preferences file under one key, through a
 * property delegate that serializes it with Moshi. getAuthData and setAuthData both go through
 * that delegate. clear revokes the stored tokens through the account service before deleting them,
 * and isEmpty reports whether anything is stored.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.AuthData;
import dagger.Lazy;
import kotlin.properties.ReadWriteProperty;

public final class AuthStore implements AuthStorage {

    private final ReadWriteProperty authDataDelegate;

    private final Lazy<AccountService> accountService;

    private final SharedPreferences preferences;

    public AuthStore(Context context, Moshi moshi, Lazy<AccountService> accountService) {
        this.accountService = accountService;
        // The file name decides where the data lives, so renaming it leaves previously stored data
        // unread.
        SharedPreferences createEncryptedPreferences = SharedPreferencesDelegatesKt.createEncryptedPreferences(context, "oauth_encrypted.xml");
        this.preferences = createEncryptedPreferences;
        this.authDataDelegate = PreferenceDelegates.create(this, new AuthDataProperty(this), new AuthDataPreferenceDelegate(createEncryptedPreferences, "auth_data", (Object) null, moshi, moshi), null, 8, (Object) null);
    }

    public final AuthData getAuthData() {
        return (AuthData) this.authDataDelegate.getValue(this, new AuthDataProperty(this));
    }

    public final void setAuthData(AuthData authData) {
        this.authDataDelegate.setValue(this, new AuthDataProperty(this), authData);
    }

    @Override
    public void clear() {
        // The lazy account service is obtained even when nothing is stored.
        AccountService accountService2 = this.accountService.get();
        Intrinsics.checkNotNullExpressionValue(accountService2, "accountService.get()");
        AccountService accountService3 = accountService2;
        AuthData authData = getAuthData();
        if (authData != null) {
            RevokeTokensKt.revokeTokens(accountService3, authData);
            // Local data is removed only after revokeTokens returns. If revokeTokens throws, the
            // stored tokens stay in place.
            setAuthData((AuthData) null);
        }
    }

    @Override
    public boolean isEmpty() {
        return getAuthData() == null;
    }
}
