/*
 * Dagger-style factory that reads the current AppInfo from its provider on each get() and passes
 * it to AppModule.provideSocketFactory. checkNotNullFromProvides throws if that call returns null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import com.vallato.core.model.AppInfo;

import javax.net.SocketFactory;
import dagger.internal.Preconditions;

public final class SocketFactoryProvider implements TrackableResult<SocketFactory> {
    private final Provider<AppInfo> appInfoProvider;

    public SocketFactoryProvider(Provider<AppInfo> appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
    }

    public static SocketFactoryProvider create(Provider<AppInfo> appInfo) {
        return new SocketFactoryProvider(appInfo);
    }

    public static SocketFactory provideSocketFactory(AppInfo appInfo) {
        // Static form that can be used without a factory instance.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSocketFactory(appInfo));
    }

    @Override
    public SocketFactory get() {
        return provideSocketFactory(this.appInfoProvider.get());
    }
}
