/*
 * Immutable value that pairs a drawable resource ID for the icon with a string resource ID for the
 * title, compared by both IDs.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HistoryActivationItem {
    private final int icon;
    private final int title;

    /**
     * i is the icon drawable ID and i2 the title string ID; neither is validated here.
     */
    public HistoryActivationItem(@DrawableRes int i, @StringRes int i2) {
        this.icon = i;
        this.title = i2;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // HistoryActivationItem whose two IDs both match.
        if (this != obj) {
            if (!(obj instanceof HistoryActivationItem)) {
                return false;
            }
            HistoryActivationItem historyActivationItem = (HistoryActivationItem) obj;
            if (this.icon != historyActivationItem.icon || this.title != historyActivationItem.title) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both IDs so equal items hash alike; icon 2 and title 5 give 2*31+5 = 67, and
        // int overflow simply wraps.
        return (this.icon * 31) + this.title;
    }

    @Override
    public String toString() {
        return "HistoryActivationItem(icon=" + this.icon + ", title=" + this.title + ")";
    }
}
