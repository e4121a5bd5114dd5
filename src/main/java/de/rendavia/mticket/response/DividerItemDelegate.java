/*
 * Describes one horizontal divider row in a RecyclerView list and renders it. DividerItem is an
 * immutable value holding an optional color plus three layout flags. The delegate is registered
 * for DividerItem.class and builds a DividerViewHolder around a new Divider view made from the
 * parent's context. bindItem hands each item to that holder, which pushes the color and flags into
 * the view. Because isSameItem relies on DividerItem equality, two dividers with equal fields
 * count as the same item when the list is diffed.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.Divider;
import de.rendavia.mticket.response.DividerItemDelegate.DividerItem;
import de.rendavia.mticket.response.DividerItemDelegate.DividerViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DividerItemDelegate extends AdapterDelegate<DividerItem, DividerViewHolder> {

    public static final class DividerItem {
        /**
         * Nullable; null means the holder's fallback divider color is used instead.
         */
        private final Integer color;
        private final boolean sidePaddingEnabled;
        private final boolean topMarginEnabled;
        private final boolean bottomMarginEnabled;

        public DividerItem(@ColorInt Integer color, boolean topMarginEnabled, boolean bottomMarginEnabled, boolean sidePaddingEnabled) {
            this.color = color;
            this.topMarginEnabled = topMarginEnabled;
            this.bottomMarginEnabled = bottomMarginEnabled;
            this.sidePaddingEnabled = sidePaddingEnabled;
        }

        public final boolean isBottomMarginEnabled() {
            return bottomMarginEnabled;
        }

        public final Integer getColor() {
            return this.color;
        }

        public final boolean isSidePaddingEnabled() {
            return this.sidePaddingEnabled;
        }

        public final boolean isTopMarginEnabled() {
            return this.topMarginEnabled;
        }

        // Bits of mask select which arguments fall back to their defaults.
        public DividerItem(Integer color, boolean topMarginEnabled, boolean bottomMarginEnabled, boolean sidePaddingEnabled, int mask, DefaultConstructorMarker marker) {
            // When a bit is set its argument is ignored: bit 1 gives a null color, bits 2 and 4
            // turn the margins off, and bit 8 turns side padding on, so side padding is the one
            // flag whose default is true.
            this((mask & 1) != 0 ? null : color, (mask & 2) != 0 ? false : topMarginEnabled, (mask & 4) != 0 ? false : bottomMarginEnabled, (mask & 8) != 0 ? true : sidePaddingEnabled);
        }

        public DividerItem() {
            // Mask 15 sets all four bits, so this yields a null color, no top or bottom margin,
            // and side padding enabled, not the false passed here.
            this(null, false, false, false, 15, null);
        }

        /**
         * Here a set mask bit keeps the field of item instead of the argument; for example mask 14
         * with color 5 returns a copy whose color is 5 and whose three flags match item.
         */
        public static DividerItem copy$default(DividerItem item, Integer color, boolean topMarginEnabled, boolean bottomMarginEnabled, boolean sidePaddingEnabled, int mask, Object marker) {
            if ((mask & 1) != 0) {
                color = item.color;
            }
            if ((mask & 2) != 0) {
                topMarginEnabled = item.topMarginEnabled;
            }
            if ((mask & 4) != 0) {
                bottomMarginEnabled = item.bottomMarginEnabled;
            }
            if ((mask & 8) != 0) {
                sidePaddingEnabled = item.sidePaddingEnabled;
            }
            return item.copy(color, topMarginEnabled, bottomMarginEnabled, sidePaddingEnabled);
        }

        public final DividerItem copy(@ColorInt Integer color, boolean topMarginEnabled, boolean bottomMarginEnabled, boolean sidePaddingEnabled) {
            return new DividerItem(color, topMarginEnabled, bottomMarginEnabled, sidePaddingEnabled);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DividerItem)) {
                return false;
            }
            DividerItem dividerItem = (DividerItem) other;
            // Colors compare by value, with null equal only to null, so two default dividers are
            // equal.
            return Intrinsics.areEqual(this.color, dividerItem.color) && this.topMarginEnabled == dividerItem.topMarginEnabled && this.bottomMarginEnabled == dividerItem.bottomMarginEnabled && this.sidePaddingEnabled == dividerItem.sidePaddingEnabled;
        }

        @Override
        public int hashCode() {
            // Folds the fields with multiplier 31, counting each flag as 1 or 0 and a null color
            // as 0; for example a null color with top margin on, bottom off and side padding on
            // gives ((0+1)*31+0)*31+1 = 962.
            Integer colorValue = this.color;
            int colorHash = (colorValue == null ? 0 : colorValue.hashCode()) * 31;
            boolean topMargin = this.topMarginEnabled;
            int topMarginHash = topMargin ? 1 : 0;
            int withTopMargin = (colorHash + topMarginHash) * 31;
            boolean bottomMargin = this.bottomMarginEnabled;
            int bottomMarginHash = bottomMargin ? 1 : 0;
            int withBottomMargin = (withTopMargin + bottomMarginHash) * 31;
            boolean sidePadding = this.sidePaddingEnabled;
            int sidePaddingHash = sidePadding ? 1 : 0;
            return withBottomMargin + sidePaddingHash;
        }

        @Override
        public String toString() {
            return "DividerItem(color=" + this.color + ", topMarginEnabled=" + this.topMarginEnabled + ", bottomMarginEnabled=" + this.bottomMarginEnabled + ", sidePaddingEnabled=" + this.sidePaddingEnabled + ")";
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved once per holder from the divider color resource and used whenever the bound
         * item has no color.
         */
        private final int color;

        public DividerViewHolder(Context context) {
            super(new Divider(context, null, 0));
            this.color = ContextUtilsKt.getColor(context, R.color.divider);
        }

        public final void bind(DividerItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            Divider divider = (Divider) this.itemView;
            Integer color = model.getColor();
            // An item color overrides the fallback; all four properties are set on every bind, so
            // a recycled view keeps nothing from its previous item.
            divider.setColor(color != null ? color.intValue() : this.color);
            divider.setTopMarginEnabled(model.isTopMarginEnabled());
            divider.setBottomMarginEnabled(model.isBottomMarginEnabled());
            divider.setSidePaddingEnabled(model.isSidePaddingEnabled());
        }
    }

    public DividerItemDelegate() {
        super(DividerItem.class);
    }

    @Override
    public boolean isSameItem(DividerItem oldItem, DividerItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindItem(DividerViewHolder viewHolder, DividerItem model) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(model, "item");
        viewHolder.bind(model);
    }

    @Override
    public DividerViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The divider is built in code from the parent's context and is not attached to the parent
        // here.
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new DividerViewHolder(context);
    }
}
