/*
 * An adapter delegate that shows TrackCellItem rows in a RecyclerView. createViewHolder inflates
 * the track cell layout and hands each holder the shared image-loading function, bindItem passes
 * each item to its holder, and isSameItem treats two items as the same row when their Track
 * objects are equal. During binding the holder sets the click action, divider, badge, title and an
 * optional subtitle.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.Track;
import com.vallato.pt.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackDelegate extends ItemDiffAdapter<TrackDelegate.TrackCellItem, TrackDelegate.TrackViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    public TrackDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(TrackCellItem.class);
        Intrinsics.f(loadImage, "loadImage");
        // An unchecked cast narrows the wildcard function type so it can be stored and passed to
        // each holder.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(TrackCellItem oldItem, TrackCellItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Only the track decides identity, so items with equal tracks but different titles count
        // as the same row.
        return Intrinsics.b(oldItem.getTrack(), newItem.getTrack());
    }

    @Override
    public void bindItem(TrackViewHolder holder, TrackCellItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public TrackViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new TrackViewHolder(parent, this.loadImage);
    }

    public static final class TrackViewHolder extends RecyclerView.ViewHolder {
        private final Function3<String, Integer, ImageView, Unit> loadImage;

        public TrackViewHolder(ViewGroup parent, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            super(ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_track, false, 2, null));
            Intrinsics.f(parent, "parent");
            Intrinsics.f(loadImage, "loadImage");
            this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        }

        /**
         * Runs the item captured when bind last ran, so a recycled view triggers the item it
         * currently shows.
         */
        private static final void onItemClick(TrackCellItem item, View itemView) {
            Intrinsics.f(item, "$item");
            item.getOnClick().invoke();
        }

        public final void bind(TrackCellItem item) {
            Intrinsics.f(item, "item");
            View itemView = this.itemView;
            // Every bind replaces the previous listener, so a click never reaches an item that was
            // bound earlier.
            itemView.setOnClickListener(view -> onItemClick(item, view));
            ((CellLayoutV2) itemView.findViewById(R.id.cell_layout)).setDividerEnabled(item.isDividerEnabled());
            ((Badge) itemView.findViewById(R.id.badge)).bind(item.getBadge(), this.loadImage);
            // The minimum width of 10 dp is converted to pixels for this view's display density.
            Badge badge = itemView.findViewById(R.id.badge);
            Intrinsics.e(itemView, "");
            badge.setMinimumWidth(DimensionUtils.dpToPx(itemView, 10));
            ((TextView) itemView.findViewById(R.id.body)).setText(item.getTitle());
            TextView subtitle = itemView.findViewById(R.id.subtitle);
            Intrinsics.e(subtitle, "subtitle");
            // The subtitle is shown only when it is non-null. Setting a null text afterwards
            // leaves the hidden view empty.
            ViewExtensionsKt2.setVisibleIf$default(subtitle, item.getSubtitle() != null, null, 2, null);
            ((TextView) itemView.findViewById(R.id.subtitle)).setText(item.getSubtitle());
        }
    }

    /**
     * Immutable data for one row. The constructor rejects null for every field except subtitle.
     */
    public static final class TrackCellItem {
        private final String title;
        private final String subtitle;
        private final BadgeViewModel badge;
        private final Function0<Unit> onClick;
        private final Schedule schedule;
        private final Track track;
        private final boolean dividerEnabled;

        public TrackCellItem(String title, String subtitle, BadgeViewModel badge, Function0<Unit> onClick, Schedule schedule, Track track, boolean dividerEnabled) {
            Intrinsics.f(title, "title");
            Intrinsics.f(badge, "badge");
            Intrinsics.f(onClick, "onClick");
            Intrinsics.f(schedule, "schedule");
            Intrinsics.f(track, "track");
            this.title = title;
            this.subtitle = subtitle;
            this.badge = badge;
            this.onClick = onClick;
            this.schedule = schedule;
            this.track = track;
            this.dividerEnabled = dividerEnabled;
        }

        public final BadgeViewModel getBadge() {
            return this.badge;
        }

        public final boolean isDividerEnabled() {
            return this.dividerEnabled;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final Track getTrack() {
            return this.track;
        }

        /**
         * Constructor used for defaulted calls: bit 64 in mask marks dividerEnabled as omitted and
         * forces it to true, so mask 64 with false still yields true, while mask 0 keeps the value
         * passed.
         */
        public TrackCellItem(String title, String subtitle, BadgeViewModel badge, Function0 onClick, Schedule schedule, Track track, boolean dividerEnabled, int mask, DefaultConstructorMarker marker) {
            this(title, subtitle, badge, onClick, schedule, track, (mask & 64) != 0 ? true : dividerEnabled);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TrackCellItem)) {
                return false;
            }
            TrackCellItem trackCellItem = (TrackCellItem) other;
            // Equality includes the onClick function object, so two items with identical data but
            // different lambda instances are unequal.
            if (!Intrinsics.b(this.title, trackCellItem.title) || !Intrinsics.b(this.subtitle, trackCellItem.subtitle) || !Intrinsics.b(this.badge, trackCellItem.badge) || !Intrinsics.b(this.onClick, trackCellItem.onClick) || !Intrinsics.b(this.schedule, trackCellItem.schedule) || !Intrinsics.b(this.track, trackCellItem.track) || this.dividerEnabled != trackCellItem.dividerEnabled) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = this.title.hashCode() * 31;
            String subtitle = this.subtitle;
            // Fields are combined with the usual multiplier 31, a null subtitle contributes 0, and
            // the divider flag adds 1 or 0 at the end.
            int combined = (((((((((result + (subtitle == null ? 0 : subtitle.hashCode())) * 31) + this.badge.hashCode()) * 31) + this.onClick.hashCode()) * 31) + this.schedule.hashCode()) * 31) + this.track.hashCode()) * 31;
            int divider = this.dividerEnabled ? 1 : 0;
            return combined + divider;
        }

        public String toString() {
            // The cast to Object lets a null subtitle print as null.
            return "Item(title=" + this.title + ", subtitle=" + ((Object) this.subtitle) + ", badge=" + this.badge + ", onClick=" + this.onClick + ", schedule=" + this.schedule + ", track=" + this.track + ", dividerEnabled=" + this.dividerEnabled + ')';
        }
    }
}
