/*
 * Decides whether a net-promoter-score feedback banner should appear and, if so, builds its
 * display state from string and colour resources. buildBanner asks shouldShowNps, which weighs a
 * forced-display flag, a remote-config flag that suppresses the banner, server-supplied intervals
 * and timestamps stored in AppFeedbackStore. markShown is the counterpart. It records the current
 * time as last shown, clears the forced and requested flags and notifies every registered
 * observer, so the next buildBanner call is judged against the new timestamp.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.NpsFeedbackConfigResponse;
import com.vallato.feedback.R;
import com.vallato.remoteconfig.flag.No_NpsFeedback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NpsFeedbackBanner {

    /**
     * Observers notified by markShown; ArrayList allows duplicates, so a listener added twice is
     * notified twice.
     */
    private final List<NpsBannerObserver> listeners;

    private final AppInfo appInfo;

    private final AppFeedbackStore feedbackStore;

    private final No_NpsFeedback noNpsFeedback;

    private final Context context;

    public NpsFeedbackBanner(Context context, AppFeedbackStore feedbackStore, No_NpsFeedback noNpsFeedback, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(feedbackStore, "feedbackStore");
        Intrinsics.checkNotNullParameter(noNpsFeedback, "noNpsFeedback");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");

        this.context = context;
        this.feedbackStore = feedbackStore;
        this.noNpsFeedback = noNpsFeedback;
        this.appInfo = appInfo;
        this.listeners = new ArrayList<>();
    }

    /**
     * True when daysBetween reports at least interval days. For example, with interval 7, seven
     * days elapsed gives true and six gives false.
     */
    private final boolean isIntervalElapsed(long now, long lastShown, long interval) {
        return interval <= HappinessFeedbackUtils.daysBetween(now, lastShown);
    }

    private final boolean shouldShowNps() {
        // Forced display short-circuits everything else, including the suppression flag and a
        // missing config.
        if (this.feedbackStore.isForcedDisplay()) {
            return true;
        }
        long now = System.currentTimeMillis();
        NpsFeedbackConfigResponse feedbackConfig = this.feedbackStore.getNpsConfig();
        // A missing config or a missing first-prompt interval vetoes the banner unless it is
        // forced.
        Long firstPromptIntervalDays = feedbackConfig == null ? null : feedbackConfig.getNpsFirstPromptIntervalDays();
        if (firstPromptIntervalDays == null) {
            return false;
        }
        long firstPromptInterval = firstPromptIntervalDays;
        feedbackConfig = this.feedbackStore.getNpsConfig();
        Long promptIntervalDays = feedbackConfig == null ? null : feedbackConfig.getNpsPromptIntervalDays();
        // A missing repeat interval vetoes it as well, even if the first-prompt interval is set.
        if (promptIntervalDays == null) {
            return false;
        }
        long promptInterval = promptIntervalDays;

        // The start timestamp anchors the first-prompt interval; with no start time the
        // first-prompt trigger is off.
        Number lastShown = this.feedbackStore.getStartTimestamp();
        boolean isFirstPromptIntervalElapsed;
        if (lastShown == null) {
            isFirstPromptIntervalElapsed = false;
        } else {
            long lastShownTime = lastShown.longValue();
            // once a last-shown time is stored, the first-prompt interval no longer applies
            Boolean firstPromptOverride = null;
            Number lastShownTimestamp = this.feedbackStore.getLastShownTimestamp();
            if (lastShownTimestamp != null) {
                lastShownTimestamp.longValue();
                firstPromptOverride = Boolean.FALSE;
            }
            // Example: start 10 days ago, nothing shown yet and a first interval of 7 gives true.
            // Any stored last-shown time gives false regardless of the start time.
            isFirstPromptIntervalElapsed = firstPromptOverride == null
                    ? this.isIntervalElapsed(now, lastShownTime, firstPromptInterval)
                    : firstPromptOverride.booleanValue();
        }

        // Repeat trigger: with promptInterval 30 and a last-shown time 31 days ago this is true;
        // if nothing has been shown it is false.
        Number lastShownTimestamp = this.feedbackStore.getLastShownTimestamp();
        boolean isShownIntervalIfDismissed = lastShownTimestamp == null
                ? false
                : this.isIntervalElapsed(now, lastShownTimestamp.longValue(), promptInterval);

        feedbackConfig = this.feedbackStore.getNpsConfig();
        // The config is read again here, and a null result also means no banner.
        if (feedbackConfig == null) {
            return false;
        }
        // All of these must hold: the suppression flag is off, the config allows display, and at
        // least one trigger fires (an explicit request, the first-prompt interval or the repeat
        // interval).
        return !this.noNpsFeedback.enabled() && feedbackConfig.getNpsCanBeShown()
                && (this.feedbackStore.isDisplayRequested() || isFirstPromptIntervalElapsed || isShownIntervalIfDismissed);
    }

    public final boolean addListener(NpsBannerObserver listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return this.listeners.add(listener);
    }

    public final NpsBannerState buildBanner() {
        NpsBannerState banner;
        if (this.shouldShowNps()) {
            int primaryColor = ContextUtilsKt.getColor(this.context, R.color.primary1);
            int onPrimaryColor = ContextUtilsKt.getColor(this.context, R.color.light1);
            // The light text colour is kept only if it contrasts enough with the primary
            // background; otherwise dark1 is used.
            int onPrimaryColorValidated = ContrastChecker.INSTANCE.hasSufficientContrast(this.context, onPrimaryColor, primaryColor)
                ? onPrimaryColor
                : this.context.getColor(R.color.dark1);

            String message = this.context.getString(R.string.FEEDBACK_NPS_WOULD_YOU_RECOMMEND_APP, this.appInfo.getAppName());
            String subtitle = this.context.getString(R.string.FEEDBACK_NPS_LEAVE_YOUR_FEEDBACK);

            int background = this.context.getColor(R.color.background1);
            int border = this.context.getColor(R.color.dark1);
            // The string arguments are only labels used if these null checks fail.
            Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026appName\n                )");
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.FEEDB\u2026_NPS_LEAVE_YOUR_FEEDBACK)");
            // The colour arguments are all ints, so a swapped order still compiles. Keep this
            // order: validated on-primary, primary, dark1, background1.
            banner = new NpsBannerState.NpsBanner(message, subtitle, "nps_banner", onPrimaryColorValidated, primaryColor, border, background);
        } else {
            // Null tells the caller that no banner should be shown.
            banner = null;
        }

        return banner;
    }

    public final void markShown() {
        long now = System.currentTimeMillis();
        // Storing this time starts the repeat interval and switches off the first-prompt trigger
        // in shouldShowNps.
        this.feedbackStore.setLastShownTimestamp(now);
        this.feedbackStore.setForcedDisplay(false);
        this.feedbackStore.setDisplayRequested(false);
        // Observers run synchronously after the store is updated, so a buildBanner call from a
        // listener sees the new state. Listeners must not add or remove listeners inside the
        // callback, because this iterator is fail-fast.
        Iterator<NpsBannerObserver> iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            NpsBannerObserver listener = iterator.next();
            listener.onNpsStateChanged();
        }

    }

    public final boolean removeListener(NpsBannerObserver listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removes only the first matching entry and returns false if the listener was not
        // registered.
        return this.listeners.remove(listener);
    }
}
