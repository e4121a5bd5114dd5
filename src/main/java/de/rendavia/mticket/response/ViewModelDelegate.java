/*
 * Supplies the rows of a list adapter in which each row shows a name and a time beside a prefix
 * area with a minimum width. ViewModel carries the three values, and ViewHolder owns an inflated
 * cell binding and copies a model into it. The delegate passes ViewModel.class to ItemDiffAdapter
 * and overrides the hooks that create holders, bind items and decide row identity. Identity
 * depends on the name alone, while equality of ViewModel covers all three fields.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewModelDelegate extends ItemDiffAdapter<ViewModelDelegate.ViewModel, ViewModelDelegate.ViewHolder> {

    /**
     * Row data without setters. name and time are passed to Intrinsics.f with their names, and
     * equals compares all three fields, so any change in prefix width, name or time makes two
     * models unequal.
     */
    public static final class ViewModel {
        private final String name;
        private final int prefixWidth;
        private final String time;

        public ViewModel(int prefixWidth, String name, String time) {
            Intrinsics.f(name, "name");
            Intrinsics.f(time, "time");
            this.prefixWidth = prefixWidth;
            this.name = name;
            this.time = time;
        }

        public final String getName() {
            return this.name;
        }

        public final int getPrefixWidth() {
            return this.prefixWidth;
        }

        public final String getTime() {
            return this.time;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewModel)) {
                return false;
            }
            ViewModel viewModel = (ViewModel) obj;
            if (this.prefixWidth != viewModel.prefixWidth) {
                return false;
            }
            if (!Intrinsics.b(this.name, viewModel.name)) {
                return false;
            }
            return Intrinsics.b(this.time, viewModel.time);
        }

        /**
         * Uses the same fields as equals. For example, prefixWidth 2 with name "A" (hash 65) and
         * time "B" (hash 66) gives ((2*31 + 65)*31) + 66 = 4003.
         */
        public int hashCode() {
            return (((this.prefixWidth * 31) + this.name.hashCode()) * 31) + this.time.hashCode();
        }

        public String toString() {
            return "ViewModel(prefixWidth=" + this.prefixWidth + ", name=" + this.name + ", time=" + this.time + ')';
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ActiveTripCellWaypointBinding binding;

        public ViewHolder(ActiveTripCellWaypointBinding binding) {
            // Java requires super to be the first statement, so binding.getRoot() runs before the
            // name check on binding.
            super(binding.getRoot());
            Intrinsics.f(binding, "binding");
            this.binding = binding;
        }

        public ViewHolder(ViewGroup parent) {
            this(inflateBinding(parent));
        }

        // Inflates the cell layout into the parent and binds it to its root view.
        private static ActiveTripCellWaypointBinding inflateBinding(ViewGroup parent) {
            Intrinsics.f(parent, "parent");
            // attachToParent is false, so the view is not added to parent here; parent only
            // supplies the context and layout parameters.
            ActiveTripCellWaypointBinding binding = ActiveTripCellWaypointBinding.bind(ActiveTripCellWaypointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot());
            Intrinsics.e(binding, "bind(it.root)");
            return binding;
        }

        /**
         * Sets the prefix minimum width, then fills name and time. For each text it passes isBlank
         * to setGoneIf, so whitespace-only values are treated like empty ones.
         */
        public final void bind(ViewModel model) {
            Intrinsics.f(model, "model");
            ActiveTripCellWaypointBinding activeTripCellWaypointBinding = this.binding;
            activeTripCellWaypointBinding.cell.setPrefixMinWidth(model.getPrefixWidth());
            activeTripCellWaypointBinding.name.setText(model.getName());
            TextView name = activeTripCellWaypointBinding.name;
            Intrinsics.e(name, "name");
            ViewExtensionsKt2.setGoneIf(name, kotlin.text.StringsKt.isBlank(model.getName()));
            activeTripCellWaypointBinding.time.setText(model.getTime());
            TextView time = activeTripCellWaypointBinding.time;
            Intrinsics.e(time, "time");
            ViewExtensionsKt2.setGoneIf(time, kotlin.text.StringsKt.isBlank(model.getTime()));
        }
    }

    public ViewModelDelegate() {
        super(ViewModel.class);
    }

    /**
     * Row identity depends only on name. Two models with the same name but a different time or
     * prefix width count as the same row, yet are unequal by equals.
     */
    @Override
    public boolean isSameItem(ViewModel oldItem, ViewModel newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.b(oldItem.getName(), newItem.getName());
    }

    @Override
    public void bindItem(ViewHolder holder, ViewModel item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new ViewHolder(parent);
    }
}
