package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Starts the activity afresh in a new task, so that settings read at start (language, login,
 * config) apply to every screen. Used by the external-call handlers for reload, language,
 * settings and login changes.
 */
public final class ActivityRestarter {
    private ActivityRestarter() {
    }

    public static void restart(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = Intent.makeRestartActivityTask(new ComponentName(activity, activity.getClass()));
        activity.startActivity(intent);
        activity.finish();
    }
}
