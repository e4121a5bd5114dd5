/*
 * Dagger factory for a SharingBookingNotifier. Each get call reads a Context, a StatusRepository
 * and an AppInfo from its providers and passes them, in that order, to
 * SharingModule.INSTANCE.createNotifier through provideComponent. Nothing is cached here, so every
 * get calls the module again.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharingComponentFactory implements Factory<SharingBookingNotifier> {

    private final Provider<Context> contextProvider;
    private final Provider<StatusRepository> sharingProvider;
    private final Provider<AppInfo> appInfoProvider;

    public SharingComponentFactory(Provider<Context> contextProvider, Provider<StatusRepository> sharingProvider, Provider<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.sharingProvider = sharingProvider;
        this.appInfoProvider = appInfoProvider;
    }

    /**
     * create only wraps the three providers; nothing is resolved until get is called.
     */
    public static SharingComponentFactory create(Provider<Context> contextProvider, Provider<StatusRepository> sharingProvider, Provider<AppInfo> appInfoProvider) {
        return new SharingComponentFactory(contextProvider, sharingProvider, appInfoProvider);
    }

    public static SharingBookingNotifier provideComponent(Context context, StatusRepository sharingApi, AppInfo appInfo) {
        // checkNotNullFromProvides throws if the module returns null, so provideComponent never
        // hands back null.
        return Preconditions.checkNotNullFromProvides(SharingModule.INSTANCE.createNotifier(context, sharingApi, appInfo));
    }

    @Override
    public SharingBookingNotifier get() {
        return provideComponent(contextProvider.get(), sharingProvider.get(), appInfoProvider.get());
    }
}
