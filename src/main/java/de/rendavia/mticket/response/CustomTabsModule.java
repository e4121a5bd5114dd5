/*
 * Builds the custom tabs navigator from the main activity and its helpers; a single INSTANCE holds
 * the provider method.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.whitelabel.MainActivity;

/**
 * Provides the custom tabs navigator of the main activity.
 */
public final class CustomTabsModule {
    public static final CustomTabsModule INSTANCE = new CustomTabsModule();

    private CustomTabsModule() {
    }

    /**
     * Makes a new navigator on each call. mainActivity serves as the Activity that launches tabs,
     * and the URI callback stays a Supplier because the navigator calls get only when a deep link
     * is opened.
     */
    public final CustomTabsNavigator provideCustomTabsNavigator(Context context, MainActivity mainActivity, Supplier<UriCallback> uriCallback, CustomTabsManager customTabsManager, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(uriCallback, "uriCallback");
        Intrinsics.checkNotNullParameter(customTabsManager, "customTabsManager");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return new CustomTabsNavigator(context, mainActivity, uriCallback, customTabsManager, appInfo);
    }
}
