/*
 * Feeds country rows into a list that diffs its items. The adapter creates a view holder per row,
 * bindItem hands each CountryItem to the holder, and isSameItem together with CountryItem.equals
 * lets the list tell a changed row from a new one. The view holder fills the cell, flag, name and
 * radio from the item and routes clicks to the item's click handler.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.settings.R;
import com.vallato.ui.atom.Radio;
import com.vallato.ui.molecule.CellLayoutV2;

import java.util.Locale;

/**
 * Country rows of the country selection list: the flag, the country's name for its code, a radio
 * button that marks the selected one and a chevron when the row navigates on. Each row is bound
 * from a CountryItem.
 */
public final class CountryAdapter extends ItemDiffAdapter<CountryAdapter.CountryItem, CountryAdapter.CountryViewHolder> {

    public CountryAdapter() {
        super(CountryItem.class);
    }

    /**
     * Identity is the country code alone.
     */
    @Override
    public boolean isSameItem(CountryItem oldItem, CountryItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Selection and flag are left out, so when the user picks another country the old and new
        // selections stay the same two rows and only their content differs.
        return Intrinsics.areEqual(oldItem.getCode(), newItem.getCode());
    }

    @Override
    public void bindItem(CountryViewHolder holder, CountryItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public CountryViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CountryViewHolder(parent);
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {

        public CountryViewHolder(ViewGroup parent) {
            // The row view comes from settings_cell_country, inflated against the parent.
            super(ViewGroupExtensions.inflateView(parent, R.layout.settings_cell_country, false, 2, null));
        }

        /**
         * The click listener is replaced on every bind, so a recycled row fires the callback of the
         * item it now shows.
         */
        public final void bind(CountryItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            View itemView = this.itemView;
            // The cell and the other views are looked up with findViewById on every bind, since
            // the holder keeps no references to them.
            CellLayoutV2 cell = itemView.findViewById(R.id.cell_layout);
            // Analytics and the click callback both come from the item's click handler, so the
            // cell reports and acts for the same item.
            cell.setAnalytics(model.getClickHandler().getAnalytics());
            cell.setNavigating(model.isNavigating());
            cell.setOnClickListener(view -> model.getClickHandler().getCallback().invoke());
            ((ImageView) itemView.findViewById(R.id.flag)).setImageResource(model.getFlag());
            // The country's name in the device language, as the app's country list names them.
            ((TextView) itemView.findViewById(R.id.title)).setText(new Locale("", model.getCode()).getDisplayCountry());
            ((Radio) itemView.findViewById(R.id.checkbox)).setChecked(model.isSelected());
        }
    }

    /**
     * Immutable row model.
     */
    public static final class CountryItem {

        /**
         * The country code is both the row's identity and the region passed to Locale for the
         * displayed name.
         */
        private final String code;
        @DrawableRes
        private final int flag;
        private final boolean isSelected;
        private final boolean isNavigating;
        private final ClickHandler clickHandler;

        public CountryItem(String code, @DrawableRes int flag, boolean isSelected, boolean isNavigating, ClickHandler clickHandler) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
            this.code = code;
            this.flag = flag;
            this.isSelected = isSelected;
            this.isNavigating = isNavigating;
            this.clickHandler = clickHandler;
        }

        public final String getCode() {
            return this.code;
        }

        public final int getFlag() {
            return this.flag;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        public final boolean isNavigating() {
            return this.isNavigating;
        }

        public final ClickHandler getClickHandler() {
            return this.clickHandler;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CountryItem)) {
                return false;
            }
            CountryItem countryItem = (CountryItem) other;
            // All five fields take part, the click handler through its own equals, so two items
            // with the same code but another click handler are unequal.
            return Intrinsics.areEqual(this.code, countryItem.code) && this.flag == countryItem.flag
                    && this.isSelected == countryItem.isSelected && this.isNavigating == countryItem.isNavigating
                    && Intrinsics.areEqual(this.clickHandler, countryItem.clickHandler);
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 31 and adds the next field, with booleans as 1 or 0,
            // matching the fields equals compares. For code "DE" (hash 2177), flag 7, selected and
            // not navigating: (2177·31+7)·31+1 = 2092315, then (2092315·31+0)·31 = 2010714715,
            // plus the click handler's hash; larger sums wrap on int overflow.
            int result = (((this.code.hashCode() * 31) + this.flag) * 31) + (this.isSelected ? 1 : 0);
            return (((result * 31) + (this.isNavigating ? 1 : 0)) * 31) + this.clickHandler.hashCode();
        }

        @Override
        public String toString() {
            return "CountryItem(code=" + this.code + ", flag=" + this.flag + ", isSelected=" + this.isSelected + ", isNavigating=" + this.isNavigating + ", clickHandler=" + this.clickHandler + ")";
        }
    }
}
