/*
 * Lets the injector build a ContextStore from a provided Context: create wraps the context
 * provider, and get reads it and calls provideContextStore, which asks AppModule for the instance.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the ContextStore that AppModule.provideResourceStore provides; each get() asks the
 * module again.
 */
public final class ContextStoreFactory implements Factory<ContextStore> {
    private final Provider<Context> contextProvider;

    public ContextStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextStore get() {
        return provideContextStore(contextProvider.get());
    }

    public static ContextStoreFactory create(Provider<Context> contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static ContextStore provideContextStore(Context context) {
        // A null from the module fails here, at injection time, instead of reaching a caller.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceStore(context));
    }
}
