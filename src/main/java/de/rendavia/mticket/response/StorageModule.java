/*
 * Provider object for the push token store. The constructor is private, so the static instance is
 * the only way to reach it.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The module of the push token store.
 */
@StabilityInferred(parameters = 0)
public final class StorageModule {
    public static final StorageModule instance = new StorageModule();

    private StorageModule() {
    }

    public final FirebaseTokenStore provideStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Builds a new store on each call; nothing is cached here.
        return new FirebaseTokenStore(context);
    }
}
