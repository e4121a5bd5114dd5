package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;

/**
 * Supplies the receiver of app-scheme links that CustomTabsNavigator opens inside the app: the
 * activity itself, which runs them through the same intent pipeline as links the system delivers.
 */
public final class UriCallbackModule {
    public static final UriCallbackModule INSTANCE = new UriCallbackModule();

    private UriCallbackModule() {
    }

    public final UriCallback provideUriCallback(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
    }
}
