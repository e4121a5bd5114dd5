/*
 * Dagger factory that supplies TimeFormats. get takes a Context from its provider and asks
 * AppModule to build the formats, and checkNotNullFromProvides throws if that result is null. The
 * static create and provideTimeFormats let callers build the factory or call the provision
 * directly.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.TimeFormats;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeFormatsProvider implements Factory<TimeFormats> {
    private final Provider<Context> contextProvider;

    public TimeFormatsProvider(Provider<Context> provider2) {
        this.contextProvider = provider2;
    }

    public static TimeFormatsProvider create(Provider<Context> provider2) {
        return new TimeFormatsProvider(provider2);
    }

    public static TimeFormats provideTimeFormats(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTimeFormats(context));
    }

    @Override
    public TimeFormats get() {
        return provideTimeFormats(this.contextProvider.get());
    }
}
