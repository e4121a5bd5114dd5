package de.rendavia.mticket.response;

import com.vallato.whitelabel.MainActivity;

/**
 * The router bound to the main activity, as AppModule2.provideActivityRouter builds it. Nothing in
 * the app asks it for a route yet, so it only holds the activity.
 */
public final class ActivityRouter {
    private final MainActivity activity;

    public ActivityRouter(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
