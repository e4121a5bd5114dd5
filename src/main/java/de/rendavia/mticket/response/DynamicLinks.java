/*
 * Abstract entry point for reading a dynamic link from an Intent; the static lookups fetch the
 * implementation registered as a component of a FirebaseApp.
 */
package de.rendavia.mticket.response;

import android.content.Intent;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;

public abstract class DynamicLinks {
    @NonNull
    public abstract com.google.android.gms.tasks.Task<PhotoUriHolder> getDynamicLink(@NonNull Intent intent);

    @NonNull
    public static synchronized DynamicLinks getDefaultInstance() {
        DynamicLinks instance;
        // getDefaultInstance looks the component up on the default FirebaseApp; both lookups lock
        // on the class, through the synchronized modifier and the explicit block.
        synchronized (DynamicLinks.class) {
            instance = getInstance(FirebaseApp.getInstance());
        }
        return instance;
    }

    @NonNull
    public static synchronized DynamicLinks getInstance(@NonNull FirebaseApp firebaseApp) {
        DynamicLinks dynamicLinks;
        synchronized (DynamicLinks.class) {
            dynamicLinks = (DynamicLinks) firebaseApp.get(DynamicLinks.class);
        }
        return dynamicLinks;
    }
}
