package de.rendavia.mticket.response;

import android.content.Context;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements TrackableResult<String> {
    private final Provider3<Context> contextProvider;

    public StringProviderFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StringProviderFactory create(Provider3<Context> context) {
        return new StringProviderFactory(context);
    }

    public static String provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getApiWrapperUrl(context));
    }

    @Override
    public String get() {
        return provide(contextProvider.get());
    }
}
