/*
 * RecyclerView adapter for ticket route cells. Each TicketRouteItem wraps one
 * TicketRouteCellModel, and items are compared by full equality of that model. The adapter creates
 * TicketSearchViewHolder views and binds each one to its item's model.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TicketRouteAdapter extends ItemDiffAdapter<TicketRouteAdapter.TicketRouteItem, TicketSearchViewHolder> {

    @StabilityInferred(parameters = 0)
    public static final class TicketRouteItem {
        private final TicketRouteCellModel model;

        public TicketRouteItem(TicketRouteCellModel ticketRouteCellModel) {
            Intrinsics.checkNotNullParameter(ticketRouteCellModel, "model");
            this.model = ticketRouteCellModel;
        }

        public final TicketRouteCellModel getModel() {
            return this.model;
        }

        @Override
        public boolean equals(Object firstTitle) {
            if (this == firstTitle) {
                return true;
            }
            if (!(firstTitle instanceof TicketRouteItem)) {
                return false;
            }
            TicketRouteItem other = (TicketRouteItem) firstTitle;
            if (!Intrinsics.areEqual(this.model, other.model)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public String toString() {
            return "TicketRouteItem(model=" + this.model + ")";
        }
    }

    public TicketRouteAdapter() {
        // The class token tells the base adapter which item type this adapter handles.
        super(TicketRouteItem.class);
    }

    @Override
    public boolean isSameItem(TicketRouteItem oldItem, TicketRouteItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (Intrinsics.areEqual(oldItem, newItem)) {

            return true;
        }

        return false;
    }

    @Override
    public void bindItem(TicketSearchViewHolder holder, TicketRouteItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder receives only the model, not the wrapper.
        holder.bind(item.getModel());
    }

    @Override
    public TicketSearchViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Creates a new holder for the given parent on every call.
        return new TicketSearchViewHolder(parent);
    }
}
