/*
 * Adapter delegate that shows a trip finish card. It creates view holders around an
 * ActiveTripCardFinishBinding, fills the title and indicator views from a ViewItem, and sends
 * finish-button taps to one callback given at construction. That callback passes from the delegate
 * into each holder it creates, so every holder invokes the same function. Diffing treats two items
 * as the same when their titles match, while ViewItem.equals also compares indicator data.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FinishButtonAdapterDelegate extends ItemDiffAdapter<FinishButtonAdapterDelegate.ViewItem, FinishButtonAdapterDelegate.FinishButtonViewHolder> {
    private final Function0<Unit> onFinishClick;

    public static final class FinishButtonViewHolder extends RecyclerView.ViewHolder {
        private final ActiveTripCardFinishBinding binding;
        private final Function0<Unit> onFinishClick;

        /**
         * Bottom-sheet behaviour is created and bound once per holder here rather than on each
         * bind, so rebinding does not repeat that setup.
         */
        public FinishButtonViewHolder(ActiveTripCardFinishBinding activeTripCardFinishBinding, Function0<Unit> function0) {
            super(activeTripCardFinishBinding.getRoot());
            this.binding = activeTripCardFinishBinding;
            this.onFinishClick = function0;
            TripStepBinder.bindBottomSheetBehavior(TripStepBinder.createBottomSheetBehavior(activeTripCardFinishBinding.bottomSheet));
        }

        public FinishButtonViewHolder(ViewGroup viewGroup, Function0<Unit> function0) {
            // Inflates the layout with attachToRoot false, because RecyclerView attaches holder
            // views itself, then binds the root view into a fresh binding.
            this(ActiveTripCardFinishBinding.bind(ActiveTripCardFinishBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot()), function0);
        }

        public final void bind(ViewItem viewItem) {
            Intrinsics.checkNotNullParameter(viewItem, "item");
            ActiveTripCardFinishBinding activeTripCardFinishBinding = this.binding;
            activeTripCardFinishBinding.title.setText(viewItem.getTitle());
            // The listener is replaced on every bind, so the button keeps exactly one. It calls
            // the stored callback regardless of which item is shown.
            activeTripCardFinishBinding.finishButton.setOnClickListener(view -> handleFinishClick(this, view));
            LinearLayout linearLayout = activeTripCardFinishBinding.indicatorContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "indicatorContainer");
            TripIndicatorViews.bindIndicators(linearLayout, viewItem.getIndicatorData());
        }

        /**
         * Click target: invokes the holder's onFinishClick with no arguments and ignores the view
         * parameter.
         */
        private static final void handleFinishClick(FinishButtonViewHolder finishButtonViewHolder, View view) {
            Intrinsics.checkNotNullParameter(finishButtonViewHolder, "this$0");
            finishButtonViewHolder.onFinishClick.invoke();
        }
    }

    public FinishButtonAdapterDelegate(Function0<Unit> function0) {
        super(ViewItem.class);
        this.onFinishClick = function0;
    }

    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public boolean isSameItem(ViewItem viewItem, ViewItem viewItem2) {
        // Identity check: items with equal titles count as the same item even when their indicator
        // data differs, for example the same title with changed indicators.
        Intrinsics.checkNotNullParameter(viewItem, "oldItem");
        Intrinsics.checkNotNullParameter(viewItem2, "newItem");
        return Intrinsics.areEqual(viewItem.getTitle(), viewItem2.getTitle());
    }

    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public void bindItem(FinishButtonViewHolder finishButtonViewHolder, ViewItem viewItem) {
        Intrinsics.checkNotNullParameter(finishButtonViewHolder, "holder");
        Intrinsics.checkNotNullParameter(viewItem, "item");
        finishButtonViewHolder.bind(viewItem);
    }

    @Override // de.rendavia.mticket.response.ItemDiffAdapter
    public FinishButtonViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FinishButtonViewHolder(viewGroup, this.onFinishClick);
    }

    /**
     * Holds a required title and indicator data. Both are null-checked on construction, and equals
     * and hashCode use both fields.
     */
    public static final class ViewItem {
        private final IndicatorData indicatorData;
        private final String title;

        public ViewItem(String str, IndicatorData indicatorData) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(indicatorData, "indicatorData");
            this.title = str;
            this.indicatorData = indicatorData;
        }

        public final IndicatorData getIndicatorData() {
            return this.indicatorData;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewItem)) {
                return false;
            }
            ViewItem viewItem = (ViewItem) other;
            if (!Intrinsics.areEqual(this.title, viewItem.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.indicatorData, viewItem.indicatorData);
        }

        @Override
        public int hashCode() {
            return (this.title.hashCode() * 31) + this.indicatorData.hashCode();
        }

        @Override
        public String toString() {
            return "ViewItem(title=" + this.title + ", indicatorData=" + this.indicatorData + ")";
        }
    }
}
