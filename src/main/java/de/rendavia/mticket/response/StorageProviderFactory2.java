/*
 * Dagger-style factory that creates a FirebaseTokenStore on each get() from the provider's current
 * Context through StorageModule, and rejects a null result.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class StorageProviderFactory2 implements TrackableResult<FirebaseTokenStore> {
    private final Provider<Context> contextProvider;

    public StorageProviderFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StorageProviderFactory2 create(Provider<Context> contextProvider) {
        return new StorageProviderFactory2(contextProvider);
    }

    public static FirebaseTokenStore provideStorage(Context context) {
        // This class keeps no cached store; every call goes back to StorageModule.
        return Preconditions.checkNotNullFromProvides(StorageModule.instance.provideStorage(context));
    }

    @Override
    public FirebaseTokenStore get() {
        return provideStorage(this.contextProvider.get());
    }
}
