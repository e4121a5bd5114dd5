package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands every analytics call on to each tracker, in the order of the list. It is also the delegate
 * of {@link Analytics}: the session id and the user id it reports are the current ones.
 */
public final class AnalyticsDispatcher implements AnalyticsDelegate {
    private final Context context;
    private final List<AnalyticsTracker2> trackers;
    private String sessionId;
    private User user;

    public AnalyticsDispatcher(Context context, List<? extends AnalyticsTracker2> trackers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        this.context = context;
        this.trackers = new ArrayList<>(trackers);
        this.sessionId = UUID.randomUUID().toString();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Sends the property's current value to every tracker.
     */
    public final void track(ScreenTrackingData property) {
        Intrinsics.checkNotNullParameter(property, "property");
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.setUserProperty(property);
        }
    }

    /**
     * A property that changed is sent like a first value.
     */
    public final void notifyChanged(ScreenTrackingData property) {
        track(property);
    }

    public final void setRemoteConfig(Map<String, String> abFlags) {
        Intrinsics.checkNotNullParameter(abFlags, "abFlags");
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.setAbFlags(abFlags);
        }
    }

    /**
     * A null user means nobody is logged in.
     */
    public final void identify(User user) {
        this.user = user;
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.setUser(user);
        }
    }

    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.onActivityStarted(activity);
        }
    }

    /**
     * Every new session gets a new id.
     */
    public final void onSessionStarted() {
        this.sessionId = UUID.randomUUID().toString();
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.startSession();
        }
    }

    public final void onSessionEnded() {
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.trackSessionEnd();
        }
    }

    public final void logMessage(String message, Analytics.EventKind kind) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(kind, "kind");
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.logMessage(message, kind);
        }
    }

    @Override
    public void trackEvent(Analytics.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        for (AnalyticsTracker2 tracker : this.trackers) {
            tracker.trackEvent(event);
        }
    }

    /**
     * A shown screen names the screen for the trackers; the other UI events are logged as
     * lifecycle messages.
     */
    @Override
    public void setUserProperty(Analytics.UiEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof Analytics.UiEvent.ScreenEvent) {
            String screenName = ((Analytics.UiEvent.ScreenEvent) event).getInfo().getId();
            for (AnalyticsTracker2 tracker : this.trackers) {
                tracker.setScreenName(screenName);
            }
        } else {
            logMessage(event.toString(), Analytics.EventKind.LIFECYCLE);
        }
    }

    /**
     * The id of the current session.
     */
    @Override
    public String getScreenName() {
        return this.sessionId;
    }

    /**
     * The id of the identified user, or null when nobody is logged in.
     */
    @Override
    public String getScreenId() {
        User current = this.user;
        if (current != null) {
            return current.getId();
        }
        return null;
    }
}
