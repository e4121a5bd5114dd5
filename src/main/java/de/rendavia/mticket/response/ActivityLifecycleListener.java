package de.rendavia.mticket.response;

import android.app.Activity;

public interface ActivityLifecycleListener {

    // Empty default bodies for the optional callbacks.
    public static final class DefaultImpls {
        public static void onActivityCreated(ActivityLifecycleListener listener, Activity activity) {
            NullChecks.requireParameter(listener, "this");
            NullChecks.requireParameter(activity, "activity");
        }

        public static void onActivityDestroyed(ActivityLifecycleListener listener, Activity activity) {
            NullChecks.requireParameter(listener, "this");
            NullChecks.requireParameter(activity, "activity");
        }
    }

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityStarted(Activity activity);
}
