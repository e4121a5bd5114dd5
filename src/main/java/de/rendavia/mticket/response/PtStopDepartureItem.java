/*
 * Holds everything one departure row at a stop needs: title, badge, an optional click handler, a
 * time value, schedule, track, optional exact and interval departures, and a divider flag. Fields
 * are final; copy and copy$default produce altered instances. equals, hashCode and toString cover
 * all nine fields, so two rows built from equal data compare equal.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.Track;
import com.vallato.ui.atom.BadgeViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PtStopDepartureItem {
    private final BadgeViewModel badge;
    private final boolean dividerEnabled;
    /**
     * Neither departure is null-checked, so either or both may be absent.
     */
    private final ExactDeparture exactDeparture;
    private final IntervalDeparture intervalDeparture;
    /**
     * Timestamp carried with the row and compared in equals, so rows with different values here
     * are never equal even with identical departures.
     */
    private final long now;
    /**
     * May be null; the defaulting constructor sets it to null when mask bit 4 is set.
     */
    private final View.OnClickListener onDepartureClick;
    private final Schedule schedule;
    private final String title;
    private final Track track;

    public final BadgeViewModel getBadge() {
        return this.badge;
    }

    public final boolean isDividerEnabled() {
        return this.dividerEnabled;
    }

    public final ExactDeparture getExactDeparture() {
        return this.exactDeparture;
    }

    public final IntervalDeparture getIntervalDeparture() {
        return this.intervalDeparture;
    }

    public final long getNow() {
        return this.now;
    }

    public final View.OnClickListener getOnDepartureClick() {
        return this.onDepartureClick;
    }

    public final Schedule getSchedule() {
        return this.schedule;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Track getTrack() {
        return this.track;
    }

    /**
     * Applies defaults by mask: bit 4 replaces the click listener with null and bit 256 forces the
     * divider on. For mask 260 both apply, so passing false for dividerEnabled still yields true.
     */
    public PtStopDepartureItem(String title, BadgeViewModel badgeViewModel, View.OnClickListener onClickListener, long now, Schedule schedule, Track track, ExactDeparture exactDeparture, IntervalDeparture intervalDeparture, boolean dividerEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(title, badgeViewModel, (mask & 4) != 0 ? null : onClickListener, now, schedule, track, exactDeparture, intervalDeparture, (mask & 256) != 0 ? true : dividerEnabled);
    }

    /**
     * Title, badge, schedule and track must be non-null; the other reference fields may be null.
     */
    public PtStopDepartureItem(String title, BadgeViewModel badge, View.OnClickListener onClickListener, long now, Schedule schedule, Track track, ExactDeparture exactDeparture, IntervalDeparture intervalDeparture, boolean dividerEnabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(badge, "badge");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(track, "track");
        this.title = title;
        this.badge = badge;
        this.onDepartureClick = onClickListener;
        this.now = now;
        this.schedule = schedule;
        this.track = track;
        this.exactDeparture = exactDeparture;
        this.intervalDeparture = intervalDeparture;
        this.dividerEnabled = dividerEnabled;
    }

    /**
     * Each of the nine mask bits, 1 through 256 in parameter order, keeps the original's value for
     * that field. For example, mask 511 minus 8, that is 503, copies everything except now, which
     * comes from the argument.
     */
    public static PtStopDepartureItem copy$default(PtStopDepartureItem ptStopDepartureItem, String title, BadgeViewModel badgeViewModel, View.OnClickListener onClickListener, long now, Schedule schedule, Track track, ExactDeparture exactDeparture, IntervalDeparture intervalDeparture, boolean dividerEnabled, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            title = ptStopDepartureItem.title;
        }
        if ((mask & 2) != 0) {
            badgeViewModel = ptStopDepartureItem.badge;
        }
        if ((mask & 4) != 0) {
            onClickListener = ptStopDepartureItem.onDepartureClick;
        }
        if ((mask & 8) != 0) {
            now = ptStopDepartureItem.now;
        }
        if ((mask & 16) != 0) {
            schedule = ptStopDepartureItem.schedule;
        }
        if ((mask & 32) != 0) {
            track = ptStopDepartureItem.track;
        }
        if ((mask & 64) != 0) {
            exactDeparture = ptStopDepartureItem.exactDeparture;
        }
        if ((mask & 128) != 0) {
            intervalDeparture = ptStopDepartureItem.intervalDeparture;
        }
        if ((mask & 256) != 0) {
            dividerEnabled = ptStopDepartureItem.dividerEnabled;
        }
        return ptStopDepartureItem.copy(title, badgeViewModel, onClickListener, now, schedule, track, exactDeparture, intervalDeparture, dividerEnabled);
    }

    /**
     * Validates the same four non-null fields as the constructor before building the new instance.
     */
    public final PtStopDepartureItem copy(String title, BadgeViewModel badge, View.OnClickListener onDepartureClick, long now, Schedule schedule, Track track, ExactDeparture exactDeparture, IntervalDeparture intervalDeparture, boolean dividerEnabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(badge, "badge");
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(track, "track");
        return new PtStopDepartureItem(title, badge, onDepartureClick, now, schedule, track, exactDeparture, intervalDeparture, dividerEnabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PtStopDepartureItem)) {
            return false;
        }
        PtStopDepartureItem ptStopDepartureItem = (PtStopDepartureItem) other;
        // The click listener is compared with its own equals, so whether two rows match depends on
        // that listener's equality as well as on the data fields.
        return Intrinsics.areEqual(this.title, ptStopDepartureItem.title) && Intrinsics.areEqual(this.badge, ptStopDepartureItem.badge) && Intrinsics.areEqual(this.onDepartureClick, ptStopDepartureItem.onDepartureClick) && this.now == ptStopDepartureItem.now && Intrinsics.areEqual(this.schedule, ptStopDepartureItem.schedule) && Intrinsics.areEqual(this.track, ptStopDepartureItem.track) && Intrinsics.areEqual(this.exactDeparture, ptStopDepartureItem.exactDeparture) && Intrinsics.areEqual(this.intervalDeparture, ptStopDepartureItem.intervalDeparture) && this.dividerEnabled == ptStopDepartureItem.dividerEnabled;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step; a null
        // listener or departure adds 0, and dividerEnabled adds 1 or 0.
        int iHashCode = ((this.title.hashCode() * 31) + this.badge.hashCode()) * 31;
        View.OnClickListener onClickListener = this.onDepartureClick;
        // Long.hashCode folds the 64-bit time to 32 bits as (int)(now ^ (now >>> 32)); for now = 5
        // that gives 5.
        int iHashCode2 = (((((((((iHashCode + (onClickListener == null ? 0 : onClickListener.hashCode())) * 31) + Long.hashCode(this.now)) * 31) + this.schedule.hashCode()) * 31) + this.track.hashCode()) * 31) + (this.exactDeparture == null ? 0 : this.exactDeparture.hashCode())) * 31;
        IntervalDeparture intervalDeparture = this.intervalDeparture;
        int iHashCode3 = (iHashCode2 + (intervalDeparture != null ? intervalDeparture.hashCode() : 0)) * 31;
        int i = this.dividerEnabled ? 1 : 0;
        return iHashCode3 + i;
    }

    @Override
    public String toString() {
        // Lists every field, so the listener's own toString appears in the text.
        return "PtStopDepartureItem(title=" + this.title + ", badge=" + this.badge + ", onDepartureClick=" + this.onDepartureClick + ", now=" + this.now + ", schedule=" + this.schedule + ", track=" + this.track + ", exactDeparture=" + this.exactDeparture + ", intervalDeparture=" + this.intervalDeparture + ", dividerEnabled=" + this.dividerEnabled + ")";
    }
}
