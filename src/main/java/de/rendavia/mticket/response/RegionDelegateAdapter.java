/*
 * Renders selectable region rows by diffing RegionItem values and binding them into inflated
 * cells. isSameItem matches items by region id alone, while RegionItem.equals compares every
 * field, so a row whose title, handler or selection changed still counts as the same item.
 * createViewHolder inflates a row, and bindItem hands the item to the holder, which wires
 * analytics, the click callback, the title and the radio state.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Region;
import com.vallato.settings.R;
import com.vallato.ui.atom.Radio;
import com.vallato.ui.molecule.CellLayoutV2;

public final class RegionDelegateAdapter extends ItemDiffAdapter<RegionDelegateAdapter.RegionItem, RegionDelegateAdapter.RegionViewHolder> {

    public RegionDelegateAdapter() {
        super(RegionItem.class);
    }

    @Override
    public boolean isSameItem(RegionItem oldItem, RegionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getRegion().getId(), newItem.getRegion().getId());
    }

    @Override
    public void bindItem(RegionViewHolder holder, RegionItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public RegionViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new RegionViewHolder(parent);
    }

    public static final class RegionViewHolder extends RecyclerView.ViewHolder {

        public RegionViewHolder(ViewGroup parent) {
            // Each holder inflates its own settings_cell_region row from the parent.
            super(ViewGroupExtensions.inflateView(parent, R.layout.settings_cell_region, false, 2, null));
        }

        /**
         * The clicked view is ignored; each click runs the item's handler callback with no
         * arguments.
         */
        private static final void handleClick(RegionItem model, View view) {
            Intrinsics.checkNotNullParameter(model, "$model");
            model.getClickHandler().getCallback().invoke();
        }

        public final void bind(RegionItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Analytics, click listener, title and checked state are all reset on each bind, so a
            // recycled holder keeps nothing from its previous item and clicks reach the model
            // bound last.
            View itemView = this.itemView;
            ((CellLayoutV2) itemView.findViewById(R.id.cell_layout)).setAnalytics(model.getClickHandler().getAnalytics());
            ((CellLayoutV2) itemView.findViewById(R.id.cell_layout)).setOnClickListener(view -> RegionViewHolder.handleClick(model, view));
            ((TextView) itemView.findViewById(R.id.title)).setText(model.getTitle());
            ((Radio) itemView.findViewById(R.id.checkbox)).setChecked(model.isSelected());
        }
    }

    /**
     * Immutable row model; equality and hashing use region, title, click handler and selection
     * together.
     */
    public static final class RegionItem {

        private final Region region;
        private final String title;
        private final ClickHandler clickHandler;
        private final boolean isSelected;

        public RegionItem(Region region, String title, ClickHandler clickHandler, boolean isSelected) {
            Intrinsics.checkNotNullParameter(region, "region");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
            this.region = region;
            this.title = title;
            this.clickHandler = clickHandler;
            this.isSelected = isSelected;
        }

        public final ClickHandler getClickHandler() {
            return this.clickHandler;
        }

        public final Region getRegion() {
            return this.region;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RegionItem)) {
                return false;
            }
            RegionItem regionItem = (RegionItem) other;
            if (!Intrinsics.areEqual(getRegion(), regionItem.getRegion())) {
                return false;
            }
            if (!Intrinsics.areEqual(getTitle(), regionItem.getTitle())) {
                return false;
            }
            if (!Intrinsics.areEqual(getClickHandler(), regionItem.getClickHandler())) {
                return false;
            }
            return isSelected() == regionItem.isSelected();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combine, with selection adding 1 or 0 at the end. Example:
            // hashes 1, 2 and 3 with selection true give ((1*31+2)*31+3)*31+1 = 31807.
            int hashCode = ((((getRegion().hashCode() * 31) + getTitle().hashCode()) * 31) + getClickHandler().hashCode()) * 31;
            int selected = isSelected() ? 1 : 0;
            return hashCode + selected;
        }

        @Override
        public String toString() {
            return "RegionItem(region=" + getRegion() + ", title=" + getTitle() + ", clickHandler=" + getClickHandler() + ", isSelected=" + isSelected() + ")";
        }
    }
}
