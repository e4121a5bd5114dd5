package de.rendavia.mticket.response;

/**
 * Told by NpsFeedbackBanner when the NPS banner was shown, so its visibility may have changed.
 */
public interface NpsBannerObserver {
    default void onNpsStateChanged() {
        refreshBadgeCount();
    }

    /** The name MainBottomNavController gives the same call: it counts its badge again. */
    default void refreshBadgeCount() {
    }
}
