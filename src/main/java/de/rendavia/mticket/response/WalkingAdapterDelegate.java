/*
 * Shows the walking steps of an active trip as recycler rows. ViewItem carries a title, the
 * walking step data and indicator data, and has value equality. The delegate stores an image
 * loader and passes it to WalkingViewHolder.bind. bind fills the title, an optional duration, an
 * optional departure cell built from the step's transit departure, and the indicator row.
 * isSameItem treats two items as the same row when their walking path and end are equal. Each
 * holder sets up its bottom sheet behaviour once, when it is constructed.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.ActiveTripStepWalking;
import com.vallato.core.model.ActiveTripTransitDeparture;
import com.vallato.core.model.Duration;
import com.vallato.routesearch.R;
import com.vallato.routesearch.details.RouteDetailsKt;
import com.vallato.routesearch.model.ActiveTripTimeKt;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WalkingAdapterDelegate extends ItemDiffAdapter<WalkingAdapterDelegate.ViewItem, WalkingAdapterDelegate.WalkingViewHolder> {
    /**
     * Loader kept by the delegate and handed to each bind, since holders do not store one.
     */
    private final Function3<String, Integer, ImageView, Unit> loadImage;

    /**
     * Immutable row model whose equals and hashCode cover all three fields, unlike isSameItem,
     * which looks only at walking path and end.
     */
    public static final class ViewItem {
        private final ActiveTripStepWalking data;
        private final IndicatorData indicatorData;
        private final String title;

        public ViewItem(String str, ActiveTripStepWalking activeTripStepWalking, IndicatorData indicatorData) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(activeTripStepWalking, "data");
            Intrinsics.checkNotNullParameter(indicatorData, "indicatorData");
            this.title = str;
            this.data = activeTripStepWalking;
            this.indicatorData = indicatorData;
        }

        public final ActiveTripStepWalking getData() {
            return this.data;
        }

        public final IndicatorData getIndicatorData() {
            return this.indicatorData;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewItem)) {
                return false;
            }
            ViewItem viewItem = (ViewItem) obj;
            if (!Intrinsics.areEqual(this.title, viewItem.title) || !Intrinsics.areEqual(this.data, viewItem.data) || !Intrinsics.areEqual(this.indicatorData, viewItem.indicatorData)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Usual 31-multiplier combination; the constructor's null checks guarantee every field
            // is non-null, so no null handling is needed.
            return (((this.title.hashCode() * 31) + this.data.hashCode()) * 31) + this.indicatorData.hashCode();
        }

        public String toString() {
            return "ViewItem(title=" + this.title + ", data=" + this.data + ", indicatorData=" + this.indicatorData + ')';
        }
    }

    public static final class WalkingViewHolder extends RecyclerView.ViewHolder {
        private final ActiveTripCardWalkBinding binding;
        /**
         * Context of the row view, cached for string lookup and text formatting during bind.
         */
        private final Context context;

        public WalkingViewHolder(ActiveTripCardWalkBinding activeTripCardWalkBinding) {
            super(activeTripCardWalkBinding.getRoot());
            this.binding = activeTripCardWalkBinding;
            this.context = this.itemView.getContext();
            // The bottom sheet behaviour is created and bound once per holder in the constructor,
            // not again on each bind.
            TripStepBinder.bindBottomSheetBehavior(TripStepBinder.createBottomSheetBehavior(activeTripCardWalkBinding.bottomSheet));
        }

        public final void bind(ViewItem viewItem, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
            boolean durationMissing;
            String string;
            Intrinsics.checkNotNullParameter(viewItem, "item");
            Intrinsics.checkNotNullParameter(loadImage, "loadImage");
            ActiveTripCardWalkBinding activeTripCardWalkBinding = this.binding;
            activeTripCardWalkBinding.titleText.setText(viewItem.getTitle());
            TextView textView2 = activeTripCardWalkBinding.durationText;
            Duration duration = viewItem.getData().getDuration();
            if (duration == null) {
                string = null;
            } else {
                // The duration goes through getMinutes and is inserted as a string; for example,
                // if getMinutes returns 5, MINUTES_FORMAT receives "5".
                int minutes = ActiveTripTimeKt.getMinutes(duration);
                string = this.context.getString(R.string.MINUTES_FORMAT, String.valueOf(minutes));
            }
            textView2.setText(string);
            TextView textView3 = activeTripCardWalkBinding.durationText;
            Intrinsics.checkNotNullExpressionValue(textView3, "duration");
            if (viewItem.getData().getDuration() == null) {
                durationMissing = true;
            } else {
                durationMissing = false;
            }
            // Hidden when there is no duration; in that case the text was also set to null just
            // above.
            ViewVisibility.setGoneIf(textView3, durationMissing);
            ActiveTripTransitDeparture departure = viewItem.getData().getDeparture();
            // unitValue acts as a flag: it is set only after a departure is bound, and when it
            // stays null the branch below hides the cell.
            Unit unitValue = null;
            if (departure != null) {
                DepartureCellBinding activeTripItemBinding = activeTripCardWalkBinding.departureCell;
                CellLayoutV2 cellLayoutV2 = activeTripItemBinding.cellLayout;
                Intrinsics.checkNotNullExpressionValue(cellLayoutV2, "departureCell");
                // Made visible explicitly, because a recycled holder may have hidden the cell for
                // an earlier item without a departure.
                ViewVisibility.setVisible(cellLayoutV2);
                // The badge is derived from the departure's schedule and loads images with the
                // loader passed to this bind call.
                activeTripItemBinding.badge.bind(RouteDetailsKt.scheduleBadge(departure.getSchedule()), loadImage);
                TextView textView4 = activeTripItemBinding.body;
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                textView4.setText(TripTextFormatter.getDestinationText(departure, context));
                TextView textView5 = activeTripItemBinding.time;
                Context context2 = this.context;
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                textView5.setText(TripTextFormatter.getDepartureText(departure, context2));
                // The realtime style follows the departure's own realtime flag.
                activeTripItemBinding.time.setRealtime(departure.isRealtime());
                unitValue = Unit.INSTANCE;
            }
            if (unitValue == null) {
                CellLayoutV2 cellLayoutV22 = activeTripCardWalkBinding.departureCell.cellLayout;
                Intrinsics.checkNotNullExpressionValue(cellLayoutV22, "departureCellInclude.departureCell");
                ViewVisibility.setGone(cellLayoutV22);
            }
            LinearLayout linearLayout = activeTripCardWalkBinding.indicatorContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "indicatorContainer");
            // Indicators are bound from the item's indicator data on every bind.
            TripIndicatorViews.bindIndicators(linearLayout, viewItem.getIndicatorData());
        }

        public WalkingViewHolder(ViewGroup viewGroup) {
            // Inflates the card without attaching it to the parent, then passes the inflated root
            // to ActiveTripCardWalkBinding.bind to get the binding the main constructor takes.
            this(ActiveTripCardWalkBinding.bind(ActiveTripCardWalkBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot()));
        }
    }

    public WalkingAdapterDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(ViewItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
    }

    @Override
    public boolean isSameItem(ViewItem viewItem, ViewItem viewItem2) {
        Intrinsics.checkNotNullParameter(viewItem, "oldItem");
        Intrinsics.checkNotNullParameter(viewItem2, "newItem");
        // Only walking path and end decide identity, so title, duration, departure and indicators
        // may differ; both comparisons use areEqual, so two nulls count as equal.
        if (Intrinsics.areEqual(viewItem.getData().getWalkingPath(), viewItem2.getData().getWalkingPath()) && Intrinsics.areEqual(viewItem.getData().getEnd(), viewItem2.getData().getEnd())) {
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(WalkingViewHolder walkingViewHolder, ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(walkingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewItem, "item");
        // The stored loader is handed over at bind time because holders are created without one.
        walkingViewHolder.bind(viewItem, this.loadImage);
    }

    @Override
    public WalkingViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // New holders inflate their own card from the parent and get no loader.
        return new WalkingViewHolder(viewGroup);
    }
}
