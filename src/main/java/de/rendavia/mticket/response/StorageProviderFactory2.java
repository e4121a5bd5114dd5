package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Provides the FirebaseTokenStore from StorageModule using the injected Context.
 */
public final class StorageProviderFactory2 implements TrackableResult<FirebaseTokenStore> {
    private final Provider3<Context> contextProvider;

    public StorageProviderFactory2(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StorageProviderFactory2 create(Provider3<Context> contextProvider) {
        return new StorageProviderFactory2(contextProvider);
    }

    public static FirebaseTokenStore provideStorage(Context context) {
        // A null result from the module fails this check instead of being passed on.
        return Preconditions.checkNotNullFromProvides(StorageModule.instance.provideStorage(context));
    }

    @Override
    public FirebaseTokenStore get() {
        return provideStorage(this.contextProvider.get());
    }
}
