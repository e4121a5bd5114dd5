/*
 * Models update information that holds up to four PendingIntents and picks the one that launches
 * an update for given AppUpdateOptions. create builds the concrete value type. getPendingIntent
 * chooses an intent by update type, and the two has-methods report whether any intent applies.
 */
package de.rendavia.mticket.response;

import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PendingIntentSet {

    public abstract int getCount();

    public abstract long getIntervalMillis();

    abstract long getEndMillis();

    public abstract long getMaxDelay();

    public abstract int getPriority();

    public abstract int getFlags();

    public abstract int getState();

    abstract long getStartMillis();

    @NonNull
    public abstract String getKey();

    @Nullable
    public abstract Integer getRequestCode();

    @Nullable
    abstract PendingIntent getIntentFour();

    @Nullable
    abstract PendingIntent getIntentOne();

    @Nullable
    abstract PendingIntent getIntentThree();

    @Nullable
    abstract PendingIntent getIntentTwo();

    public static PendingIntentSet create(@NonNull String key, int i, int i2, int i3, @Nullable Integer num, int i4, long j, long j2, long j3, long j4, @Nullable PendingIntent pendingIntent, @Nullable PendingIntent pendingIntent2, @Nullable PendingIntent pendingIntent3, @Nullable PendingIntent pendingIntent4) {
        return new AppUpdateInfoValue(key, i, i2, i3, num, i4, j, j2, j3, j4, pendingIntent, pendingIntent2, pendingIntent3, pendingIntent4);
    }

    @Nullable
    final PendingIntent getPendingIntent(AppUpdateOptions options) {
        // Type 0 prefers intent two and falls back to intent four only inside the window. Type 1
        // does the same with intents one and three. Every other type yields null.
        if (options.appUpdateType() == 0) {
            if (getIntentTwo() != null) {
                return getIntentTwo();
            }
            if (isWithinWindow(options)) {
                return getIntentFour();
            }
            return null;
        }
        if (options.appUpdateType() == 1) {
            if (getIntentOne() != null) {
                return getIntentOne();
            }
            if (isWithinWindow(options)) {
                return getIntentThree();
            }
        }
        return null;
    }

    private boolean isWithinWindow(AppUpdateOptions options) {
        // The fallback intents need asset-pack deletion allowed in the options and a start time no
        // later than the end time. For example, start 5 and end 3 fails even when deletion is
        // allowed.
        return options.allowAssetPackDeletion() && getStartMillis() <= getEndMillis();
    }

    public boolean hasIntentForType(int i) {
        // This builds the default options for the type, so the result also depends on what those
        // defaults set for asset-pack deletion.
        return getPendingIntent(AppUpdateOptions.defaultOptions(i)) != null;
    }

    public boolean hasIntentFor(@NonNull AppUpdateOptions options) {
        return getPendingIntent(options) != null;
    }
}
