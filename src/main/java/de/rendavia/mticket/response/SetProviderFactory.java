/*
 * Supplies Dagger with the set of Retrofit call adapter factories that AppModule builds. create()
 * returns one shared factory, and get() goes through provideSet(), where Dagger's check throws if
 * the module returns null.
 */
package de.rendavia.mticket.response;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import retrofit2.CallAdapter;

/**
 * Factory for the Set that AppModule.provideHttpFactories provides; each get() asks the module
 * again.
 */
public final class SetProviderFactory implements Factory<Set<CallAdapter.Factory>> {
    /**
     * JVM class initialisation builds INSTANCE once, on the first create() call.
     */
    private static final class InstanceHolder {
        private static final SetProviderFactory INSTANCE = new SetProviderFactory();
    }

    public static SetProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Set<CallAdapter.Factory> get() {
        return provideSet();
    }

    public static Set<CallAdapter.Factory> provideSet() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpFactories());
    }
}
