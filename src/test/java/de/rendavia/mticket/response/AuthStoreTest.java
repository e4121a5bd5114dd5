/*
 * Checks that AuthStore keeps the sign-in tokens in encrypted shared preferences. A second store
 * on the same context reads back what the first one wrote, and the raw file holds neither the
 * token nor its key name. Garbled stored data reads as signed out, and clearing the tokens removes
 * the entry. A fake Android keystore is installed before each test so that the encryption has a
 * keystore to work with under Robolectric.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.AuthData;
import com.vallato.support.FakeAndroidKeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in tokens are kept encrypted and outlive the store that wrote them. */
@RunWith(RobolectricTestRunner.class)
public class AuthStoreTest {

    /**
     * The same JSON adapter factory is used here as in the other parsing tests. AuthStore receives
     * this Moshi instance.
     */
    private final Moshi moshi = new Moshi.Builder().add(new JsonTypeAdapterFactory()).build();
    private Context context;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tokensSurviveANewStoreAndAreNotKeptInPlainText() {
        AuthData tokens = new AuthData("access-123", "refresh-456", "2030-01-01T00:00:00Z", null);
        AuthStore store = new AuthStore(context, moshi, () -> null);
        assertTrue(store.isEmpty());

        store.setAuthData(tokens);

        // A fresh store has to read from the preferences, not from the first store's memory, so
        // the equality proves the tokens were stored.
        AuthStore reopened = new AuthStore(context, moshi, () -> null);
        assertEquals(tokens, reopened.getAuthData());
        assertFalse(reopened.isEmpty());
        // Opening the same file as plain preferences shows what it really holds. Neither the token
        // nor the key name "auth_data" may appear there.
        String raw = context.getSharedPreferences("oauth_encrypted.xml", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw, raw.contains("access-123") || raw.contains("auth_data"));
    }

    @Test
    public void unreadableOrRemovedTokensCountAsSignedOut() {
        AuthStore store = new AuthStore(context, moshi, () -> null);
        store.setAuthData(new AuthData("access", "refresh", "2030-01-01T00:00:00Z", null));
        // Opens the same encrypted file directly, in order to write a value AuthStore cannot
        // parse.
        SharedPreferences encrypted = SharedPreferencesDelegatesKt.createEncryptedPreferences(context, "oauth_encrypted.xml");
        encrypted.edit().putString("auth_data", "{not json").commit();
        // Unparseable data yields null and counts as empty instead of throwing.
        assertNull(store.getAuthData());
        assertTrue(store.isEmpty());

        store.setAuthData(new AuthData("access", "refresh", "2030-01-01T00:00:00Z", null));
        // Setting null removes the entry rather than storing an empty value.
        store.setAuthData(null);
        assertFalse(encrypted.contains("auth_data"));
        assertTrue(store.isEmpty());
    }
}
