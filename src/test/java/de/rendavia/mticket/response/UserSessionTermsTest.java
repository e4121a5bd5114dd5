/*
 * Checks under Robolectric that building a UserSession moves accepted platform terms out of the
 * plain user.xml preferences. One accepted term is written in the old JSON form. A first session
 * performs the move, and a second, fresh session reads the result back.
 */
package de.rendavia.mticket.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.util.HandledTerm;
import com.vallato.support.FakeAndroidKeyStore;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the update to encrypted storage, terms accepted before stay accepted and leave the plain file. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTermsTest {

    @Test
    public void termsAcceptedInThePlainFileBecomeHandledAcceptedTerms() {
        // Installed before any store is built, so the stores created below find it.
        FakeAndroidKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new JsonTypeAdapterFactory()).build();
        SharedPreferences plain = context.getSharedPreferences("user.xml", Context.MODE_PRIVATE);
        // commit writes synchronously, so the old entry is in place before the session is built.
        plain.edit().putString("accepted_platform_term_keys", "[{\"key\":\"terms_of_use\",\"version\":\"3\"}]").commit();
        AuthStore authStore = new AuthStore(context, moshi, () -> null);

        new UserSession(context, moshi, authStore);

        List<HandledTerm> expected = Collections.singletonList(new HandledTerm("terms_of_use", "3", true, null, "3"));
        assertFalse(plain.contains("accepted_platform_term_keys"));
        // A fresh session shows that the term was stored, not just held in the first session's
        // memory.
        assertEquals(expected, new UserSession(context, moshi, authStore).getHandledPlatformTerms());
    }
}
