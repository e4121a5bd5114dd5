package de.rendavia.mticket.response;

import android.app.Activity;

public interface ActivityLifecycleListener {

    // Empty default bodies for the optional callbacks.
    public static final class DefaultImpls {
        public static void onActivityCreated(ActivityLifecycleListener listener, Activity activity) {
            Intrinsics.requireParameter(listener, "this");
            Intrinsics.requireParameter(activity, "activity");
        }

        public static void onActivityDestroyed(ActivityLifecycleListener listener, Activity activity) {
            Intrinsics.requireParameter(listener, "this");
            Intrinsics.requireParameter(activity, "activity");
        }

        public static void onActivityStarted(ActivityLifecycleListener listener, Activity activity) {
            Intrinsics.requireParameter(listener, "this");
            Intrinsics.requireParameter(activity, "activity");
        }
    }

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityStarted(Activity activity);

    /**
     * The first activity started: the app came to the foreground. Listeners hear it as a created
     * activity.
     */
    default void onEnterForeground(Activity activity) {
        onActivityCreated(activity);
    }

    /** The last activity stopped: the app went to the background, heard as a destroyed activity. */
    default void onEnterBackground(Activity activity) {
        onActivityDestroyed(activity);
    }
}
