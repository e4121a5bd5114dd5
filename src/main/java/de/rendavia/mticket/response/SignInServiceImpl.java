/*
 * Serves two sign-in service calls, and each one first checks that the binder caller is Google
 * Play services. One call works from the stored sign-in account and options. The other signs out
 * through GoogleSignInManager.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceImpl extends com.google.android.gms.auth.api.signin.internal.k {
    private final Context context;

    public SignInServiceImpl(Context context) {
        this.context = context;
    }

    /**
     * Runs before any other work. A calling UID that is not Google Play services gets a
     * SecurityException naming that UID.
     */
    private final void verifyGooglePlayCaller() {
        if (!GooglePlayCallerChecker.isGooglePlayServices(this.context, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            StringBuilder sb = new StringBuilder(52);
            sb.append("Calling UID ");
            sb.append(callingUid);
            sb.append(" is not Google Play services.");
            throw new SecurityException(sb.toString());
        }
    }

    /**
     * Uses the stored options only when a stored account exists, and otherwise the static default
     * in GoogleSignInOptions. It builds a client from those options, then calls u on it when an
     * account exists and v when none does.
     */
    @Override
    public final void k1() {
        verifyGooglePlayCaller();
        GoogleSignInStore store = GoogleSignInStore.getInstance(this.context);
        GoogleSignInAccount account = store.getAccount();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.a_5;
        if (account != null) {
            googleSignInOptions = store.getOptions();
        }
        com.google.android.gms.auth.api.signin.b client = com.google.android.gms.auth.api.signin.a.a(this.context, googleSignInOptions);
        if (account != null) {
            client.u();
            return;
        }
        client.v();
    }

    @Override
    public final void s1() {
        verifyGooglePlayCaller();
        GoogleSignInManager.getInstance(this.context).signOut();
    }
}
