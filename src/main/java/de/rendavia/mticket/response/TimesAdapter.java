/*
 * Shows a segment's departures as RecyclerView rows. ItemDiffAdapter, given
 * DepartureCellItem.class, calls createViewHolder for new rows and bindItem for each item to show.
 * The adapter holds only the image-loading function and the locale, and passes both into every
 * bind, so the holder keeps no state of its own between binds. isSameItem treats two items as one
 * row when their schedule id and their track id both match, even if their times differ.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.pt.R;
import com.vallato.pt.model.ScheduleKtKt;
import com.vallato.pt.publictransport.TimeFormat;
import com.vallato.pt.segmentdepartures.SegmentDeparture;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

import com.vallato.core.model.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimesAdapter extends ItemDiffAdapter<DepartureCellItem, TimesAdapter.DepartureViewHolder> {

    /**
     * Passed unchanged to every Badge.bind call, so all rows load icons through the same function.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final Locale locale;

    public TimesAdapter(
            final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            final Locale locale) {
        super(DepartureCellItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Unchecked cast of the wildcard-typed function to the exact parameter types bind expects;
        // the same function object is stored.
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.locale = locale;
    }

    @Override
    public boolean isSameItem(DepartureCellItem oldItem, DepartureCellItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both the schedule id and the track id must match; Intrinsics.areEqual also treats two
        // null ids as equal.
        return Intrinsics.areEqual(oldItem.getDeparture().getSchedule().getId(),
                                   newItem.getDeparture().getSchedule().getId()) && Intrinsics.areEqual(
                oldItem.getDeparture().getTrack().getId(), newItem.getDeparture().getTrack().getId());
    }

    @Override
    public void bindItem(DepartureViewHolder holder, DepartureCellItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.loadImage, this.locale);
    }

    @Override
    public DepartureViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DepartureViewHolder(parent);
    }

    /**
     * One departure of a segment: the line badge, as wide as the widest of the list, the
     * destination and the departure time (or how often the line runs).
     */
    public static final class DepartureViewHolder extends RecyclerView.ViewHolder {
        public DepartureViewHolder(ViewGroup parent) {
            // Inflates the pt_cell_departure layout against the given parent to make this row's
            // item view.
            super(ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_departure, false, 2, null));
            // This check runs after the super call because Java requires super to come first, so
            // inflation has already used the parent.
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        /** Every view is set on each bind, as a recycled holder still shows its last item. */
        public final void bind(DepartureCellItem item, Function3<String, Integer, ImageView, Unit> loadImage, Locale locale) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            Intrinsics.checkNotNullParameter(locale, "locale");
            View itemView = this.itemView;
            // The lambda captures this item, so replacing the listener on each bind sends taps on
            // a recycled row to the current item's callback.
            itemView.setOnClickListener(view -> item.getOnClick().invoke());
            ((CellLayoutV2) itemView).setDividerScope(item.getDividerScope());
            SegmentDeparture departure = item.getDeparture();
            Badge badge = itemView.findViewById(R.id.badge);
            // The badge model is built from the schedule and its transport icon, and
            // item.getPrefixWidth is passed through as the last argument.
            badge.bind(ScheduleKtKt.toBadgeViewModel(departure.getSchedule(),
                    IconSizeUtil.getTransportIcon(departure.getSchedule().getTransport()), null, false, 7,
                    item.getPrefixWidth()), loadImage);
            ((TextView) itemView.findViewById(R.id.body)).setText(departure.getTrack().getDestination());
            RealtimeText time = itemView.findViewById(R.id.time);
            Context context = itemView.getContext();
            ExactDeparture exactDeparture = departure.getExactDeparture();
            IntervalDeparture intervalDeparture = departure.getIntervalDeparture();
            // When both an exact and an interval departure are present, the exact one wins,
            // because it is checked first.
            if (exactDeparture != null) {
                // Formats against departure.getNowMillis rather than the device clock, and yields
                // display text plus a separate accessibility description.
                DepartureLabel<TimeFormat, SpannableString, String> label = TransitTextFormatter.formatDeparture(exactDeparture, context, locale, departure.getNowMillis());
                time.setRealtime(exactDeparture.isRealtime());
                time.setText(label.getText());
                time.setContentDescription(label.getDescription());
            } else if (intervalDeparture != null) {
                // Interval text serves as both text and description, and the realtime styling is
                // turned off.
                String text = IntervalDepartureFormatter.format(intervalDeparture, context);
                time.setRealtime(false);
                time.setText(text);
                time.setContentDescription(text);
            } else {
                // With no departure of either kind, text and description are cleared so a recycled
                // row shows no stale time.
                time.setText(null);
                time.setContentDescription(null);
            }
        }
    }
}
