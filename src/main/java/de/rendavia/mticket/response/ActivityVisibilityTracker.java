/*
 * Counts how many activities are currently started and turns that count into foreground and
 * background events for registered listeners. Registered as application lifecycle callbacks, it
 * notifies every listener of the first start after a count of zero, then forwards each start to
 * them; the stop that brings the count back to zero raises a background event. The count is shared
 * state that the public setter can overwrite, which moves the points where these transitions fire.
 * isAvailable is true whenever at least one activity is started.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the Activity Visibility and provides an easy way to subscribe to activity lifecycle callbacks
 */
@StabilityInferred(parameters = 0)
public final class ActivityVisibilityTracker implements Application.ActivityLifecycleCallbacks, Checkable {

    /**
     * Listeners are notified in registration order. Duplicates are kept, so a listener added twice
     * receives each event twice.
     */
    private final List<ActivityLifecycleListener> listeners = new ArrayList();

    /**
     * Activities started but not yet stopped. Zero means no activity is visible.
     */
    private int startedCount;

    public final boolean addListener(ActivityLifecycleListener listener) {
        return this.listeners.add(listener);
    }

    @Override
    public boolean isAvailable() {
        return this.startedCount > 0;
    }

    public final int getStartedCount() {
        return this.startedCount;
    }

    public final void setStartedCount(int count) {
        this.startedCount = count;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Read before the increment so the foreground event fires only on the 0 to 1 transition.
        // For example, with two activities already started, a third start skips it.
        int previousCount = this.startedCount;
        Iterator<ActivityLifecycleListener> iterator;
        if (previousCount == 0) {
            iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                (iterator.next()).onEnterForeground(activity);
            }
        }
        // The increment comes after the foreground loop, so listeners called from
        // onEnterForeground still see getStartedCount() of 0 and isAvailable() false.
        this.startedCount = this.startedCount + 1;

        // Every start is forwarded, including the one that just raised onEnterForeground, which
        // listeners receive first.
        iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented before the check. From 1 it drops to 0 and fires onEnterBackground; from 2
        // it drops to 1 and nothing fires. Stops are not forwarded to listeners.
        int remaining = --this.startedCount;

        Iterator<ActivityLifecycleListener> iterator;
        if (remaining == 0) {
            iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                (iterator.next()).onEnterBackground(activity);
            }
        }
    }

    /**
     * The remaining callbacks do nothing; only starts and stops change the count.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
