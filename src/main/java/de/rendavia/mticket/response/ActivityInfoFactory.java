/*
 * Builds a DeepLinkHandler2 on demand for dependency injection. The two static members are
 * interchangeable ways in: create only wraps the constructor, and proxyProvideDeepLinkHandler can
 * be called directly with ready-made arguments. get() reads the activity and the AppInfo from its
 * providers and passes them to that static method.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

import com.vallato.core.model.AppInfo;
import dagger.internal.Preconditions;

public final class ActivityInfoFactory implements TrackableResult<DeepLinkHandler2> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<AppInfo> infoProvider;

    public ActivityInfoFactory(Provider<AppCompatActivity> activityProvider2, Provider<AppInfo> infoProvider2) {
        this.activityProvider = activityProvider2;
        this.infoProvider = infoProvider2;
    }

    public static ActivityInfoFactory create(Provider<AppCompatActivity> activityProvider2, Provider<AppInfo> infoProvider2) {
        return new ActivityInfoFactory(activityProvider2, infoProvider2);
    }

    @Override
    public DeepLinkHandler2 get() {
        // Both providers are queried again on every get() call; nothing is cached here.
        return proxyProvideDeepLinkHandler(this.activityProvider.get(), this.infoProvider.get());
    }

    public static DeepLinkHandler2 proxyProvideDeepLinkHandler(AppCompatActivity activity, AppInfo info) {
        // The module's result is passed through Dagger's provides null check, so a null handler
        // fails at this point.
        return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideDeepLinkHandler(activity, info));
    }
}
