package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

/**
 * Factory that builds a RideHailingNotificationHandler from three providers. It resolves all three
 * again on every get() call.
 */
public final class ServiceProvider implements TrackableResult<RideHailingNotificationHandler> {
    private final Provider3<Context> contextProvider;
    private final Provider3<BookingStore> configProvider;
    private final Provider3<AppInfo> appInfoProvider;

    public ServiceProvider(Provider3<Context> contextProvider, Provider3<BookingStore> configProvider, Provider3<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.appInfoProvider = appInfoProvider;
    }

    @Override
    public RideHailingNotificationHandler get() {
        return provideService(this.contextProvider.get(), this.configProvider.get(), this.appInfoProvider.get());
    }

    public static ServiceProvider create(Provider3<Context> contextProvider, Provider3<BookingStore> configProvider, Provider3<AppInfo> appInfoProvider) {
        return new ServiceProvider(contextProvider, configProvider, appInfoProvider);
    }

    /**
     * checkNotNullProvided rejects a null result from the module, so callers always receive a
     * non-null handler.
     */
    public static RideHailingNotificationHandler provideService(Context context, BookingStore config, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(RideHailingModule.INSTANCE.provideHandler(context, config, appInfo));
    }
}
