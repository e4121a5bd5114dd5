/*
 * Dagger factory that supplies a MapIconDelegate. On each get() it takes a Context from its
 * provider and passes it to NavigationModule3's provideAnnotationRenderer. A null result from the
 * module fails inside Preconditions.checkNotNullFromProvides. The static provideDatabase lets
 * generated code reach the module without a factory instance.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<MapIconDelegate<?>> {
    private final Provider<Context> contextProvider;

    public DatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseFactory(contextProvider);
    }

    public static MapIconDelegate<?> provideDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideAnnotationRenderer(context));
    }

    @Override
    public MapIconDelegate<?> get() {
        // Nothing is cached here: every get() asks the provider for a Context and calls the module
        // again, so how long an instance lives depends on the surrounding component.
        return provideDatabase(this.contextProvider.get());
    }
}
