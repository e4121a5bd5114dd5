package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.TimeFormats;

public final class TimeFormatsProvider implements Factory<TimeFormats> {
    private final Provider2<Context> contextProvider;

    public TimeFormatsProvider(Provider2<Context> provider2) {
        this.contextProvider = provider2;
    }

    public static TimeFormatsProvider create(Provider2<Context> provider2) {
        return new TimeFormatsProvider(provider2);
    }

    /**
     * Fails if the module returns null instead of passing a null TimeFormats on.
     */
    public static TimeFormats provideTimeFormats(Context context) {
        return Preconditions.checkNotNullProvided(AppModule.INSTANCE.provideTimeFormats(context));
    }

    @Override
    public TimeFormats get() {
        return provideTimeFormats(this.contextProvider.get());
    }
}
