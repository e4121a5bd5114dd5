/*
 * Dagger-style factory for the ride-hailing notification handler. It holds three providers, and on
 * each get it pulls a context, a booking store and app info from them and passes all three to
 * RideHailingModule.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class ServiceProvider implements TrackableResult<RideHailingNotificationHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<BookingStore> configProvider;
    private final Provider<AppInfo> appInfoProvider;

    public ServiceProvider(Provider<Context> contextProvider, Provider<BookingStore> configProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public RideHailingNotificationHandler get() {
        // The providers are read on every get call, and nothing here caches the handler, so each
        // call asks the module again.
        return provideService(this.contextProvider.get(), this.configProvider.get(), this.appInfoProvider.get());
    }

    public static ServiceProvider create(Provider<Context> contextProvider, Provider<BookingStore> configProvider, Provider<AppInfo> appInfoProvider) {
        return new ServiceProvider(contextProvider, configProvider, appInfoProvider);
    }

    public static RideHailingNotificationHandler provideService(Context context, BookingStore config, AppInfo appInfo) {
        // A null from the module fails here instead of being injected.
        return Preconditions.checkNotNullFromProvides(RideHailingModule.INSTANCE.provideHandler(context, config, appInfo));
    }
}
