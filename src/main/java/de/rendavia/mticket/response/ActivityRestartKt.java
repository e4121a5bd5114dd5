/*
 * Restarts an activity in place: it finishes the activity, re-registers the app's lifecycle
 * callbacks, then starts a new instance of the same class with FLAG_ACTIVITY_CLEAR_TASK and no
 * transition animation.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Intent;

import com.vallato.whitelabel.App;

public final class ActivityRestartKt {
    public static final void restartActivity(Activity activity) {
        Checks.checkNotNullParameter(activity, "<this>");
        activity.finish();
        App.Companion.getInstance(activity).reregisterLifecycleCallbacks();
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
