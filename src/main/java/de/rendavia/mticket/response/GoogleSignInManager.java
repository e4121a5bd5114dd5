/*
 * Lazily created, process-wide holder of the stored Google sign-in state. The constructor loads
 * the saved account and options from SignInStorage. The two instance methods clear or save that
 * state under the manager's lock.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInManager {
    @Nullable
    private static GoogleSignInManager instance;
    private SignInStorage client;

    private GoogleSignInManager(Context context) {
        this.client = SignInStorage.getInstance(context);
        this.client.loadAccount();
        this.client.loadOptions();
    }

    public static synchronized GoogleSignInManager getInstance(@NonNull Context context) {
        GoogleSignInManager createInstance;
        synchronized (GoogleSignInManager.class) {
            // Passing the application context keeps the singleton from holding the caller's
            // context. On later calls the context is ignored and the existing instance is
            // returned.
            createInstance = createInstance(context.getApplicationContext());
        }
        return createInstance;
    }

    private static synchronized GoogleSignInManager createInstance(Context context) {
        GoogleSignInManager googleSignInManager;
        synchronized (GoogleSignInManager.class) {
            // The class lock makes the check and the creation one step, so concurrent first calls
            // still build a single instance.
            if (instance != null) {
                googleSignInManager = instance;
            } else {
                googleSignInManager = new GoogleSignInManager(context);
                instance = googleSignInManager;
            }
        }
        return googleSignInManager;
    }

    public final synchronized void signOut() {
        this.client.clear();
    }

    public final synchronized void linkAccount(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        // The storage call takes the account first and the options second, the reverse of this
        // method's parameters.
        this.client.save(googleSignInAccount, googleSignInOptions);
    }
}
