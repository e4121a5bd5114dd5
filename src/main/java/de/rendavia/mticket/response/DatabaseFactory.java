package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<Holder2<?>> {
    private final Provider3<Context> contextProvider;

    public DatabaseFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(Provider3<Context> contextProvider) {
        return new DatabaseFactory(contextProvider);
    }

    public static Holder2<?> provideDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(NavigationModule3.INSTANCE.provideRenderer(context));
    }

    @Override
    public Holder2<?> get() {
        return provideDatabase(this.contextProvider.get());
    }
}
