package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;

/**
 * Builds a new AppHandler from the two providers on every get(). Nothing is cached here.
 */
public final class CoreComponentFactory implements Factory<AppHandler> {

    private final Provider2<Context> contextProvider;
    private final Provider2<AppInfo> appInfoProvider;

    public CoreComponentFactory(Provider2<Context> contextProvider, Provider2<AppInfo> appInfoProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CoreComponentFactory create(Provider2<Context> contextProvider, Provider2<AppInfo> appInfoProvider) {
        return new CoreComponentFactory(contextProvider, appInfoProvider);
    }

    /**
     * If createAppHandler returns null, checkNotNullFromProvides throws here, so the null never
     * reaches an injection site.
     */
    public static AppHandler provide(Context context, AppInfo appInfo) {
        return Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.createAppHandler(context, appInfo));
    }

    @Override
    public AppHandler get() {
        return provide(contextProvider.get(), appInfoProvider.get());
    }
}
