/*
 * Shows active trips as clickable rows in a RecyclerView list built on ItemDiffAdapter.
 * createViewHolder inflates one cell per holder, bindItem hands each ViewItem to
 * ActiveTripViewHolder.bind, and bind writes the title and wires the cell's click analytics and
 * click listener. Every row shares the single onCellClick callback given to the constructor. That
 * callback takes no arguments, so a click does not report which trip was tapped; only the
 * analytics event carries the trip id.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveTripCellDelegate extends ItemDiffAdapter<ActiveTripCellDelegate.ViewItem, ActiveTripCellDelegate.ActiveTripViewHolder> {

    private final Function0<Unit> onCellClick;

    public ActiveTripCellDelegate(Function0<Unit> onCellClick) {
        // Passing ViewItem.class to the base ties this delegate to ViewItem rows.
        super(ViewItem.class);
        Intrinsics.checkNotNullParameter(onCellClick, "onCellClick");
        this.onCellClick = onCellClick;
    }

    @Override
    public boolean isSameItem(ViewItem oldItem, ViewItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows count as the same item when their trip ids match, even if the titles differ,
        // whereas ViewItem.equals also compares the title.
        return Intrinsics.areEqual(oldItem.getActiveTripId(), newItem.getActiveTripId());
    }

    @Override
    public void bindItem(ActiveTripViewHolder holder, ViewItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ActiveTripViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ActiveTripViewHolder(parent);
    }

    public final class ActiveTripViewHolder extends RecyclerView.ViewHolder {
        private final ActiveTripCellBinding binding;

        public ActiveTripViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false, since RecyclerView attaches item views itself; the
            // binding is then built again from the inflated root.
            this(ActiveTripCellBinding.bind(ActiveTripCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()));
        }

        public ActiveTripViewHolder(ActiveTripCellBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(ActiveTripCellDelegate.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onCellClicked(ActiveTripCellDelegate delegate, View view) {
            Intrinsics.checkNotNullParameter(delegate, "this$0");
            delegate.onCellClick.invoke();
        }

        public final void bind(final ViewItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            final ActiveTripCellDelegate activeTripCellDelegate = ActiveTripCellDelegate.this;
            ActiveTripCellBinding activeTripCellBinding = this.binding;
            // The analytics action is rebuilt on every bind from the current item's trip id, so a
            // recycled cell reports the trip it now shows, not the one it showed before.
            activeTripCellBinding.cellLayout.setOnClickAnalytics(() ->
                    AnalyticsEventFactory.activeTripScreenOpen$default(AnalyticsEventFactory.INSTANCE, item.getActiveTripId(), null, 2, null));
            // Each bind replaces the listener left by the previous item; the captured delegate is
            // the outer instance, whose onCellClick is the one invoked.
            activeTripCellBinding.cellLayout.setOnClickListener(view -> onCellClicked(activeTripCellDelegate, view));
            activeTripCellBinding.title.setText(item.getTitle());
        }
    }

    /**
     * Immutable row model; both fields are checked as non-null in the constructor.
     */
    public static final class ViewItem {
        private final String activeTripId;
        private final String title;

        public ViewItem(String activeTripId, String title) {
            Intrinsics.checkNotNullParameter(activeTripId, "activeTripId");
            Intrinsics.checkNotNullParameter(title, "title");
            this.activeTripId = activeTripId;
            this.title = title;
        }

        public final String getActiveTripId() {
            return this.activeTripId;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewItem)) {
                return false;
            }
            ViewItem viewItem = (ViewItem) other;
            if (!Intrinsics.areEqual(this.activeTripId, viewItem.activeTripId) || !Intrinsics.areEqual(this.title, viewItem.title)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the two fields as id hash * 31 + title hash, consistent with equals, which
            // compares both.
            return (this.activeTripId.hashCode() * 31) + this.title.hashCode();
        }

        public String toString() {
            return "ViewItem(activeTripId=" + this.activeTripId + ", title=" + this.title + ")";
        }
    }
}
