package de.rendavia.mticket.response;

/**
 * Told by NpsFeedbackBanner when the NPS banner was shown, so its visibility may have changed.
 */
public interface NpsBannerObserver {
    void onNpsStateChanged();
}
