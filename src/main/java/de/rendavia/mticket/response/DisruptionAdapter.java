/*
 * Shows disruptions as cards in a RecyclerView, through an adapter delegate that handles Item
 * values. The delegate decides list identity from the disruption alone, creates a
 * DisruptionViewHolder per cell and passes binding on to it. Binding sets the click callback and
 * card size from the Item, then fills the title, subtitle and severity icon from the Disruption.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.core.model.Disruption;
import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisruptionAdapter extends AdapterDelegate<DisruptionAdapter.Item, DisruptionAdapter.DisruptionViewHolder> {
    public DisruptionAdapter() {
        super(Item.class);
    }

    @Override
    public boolean isSameItem(Item oldItem, Item newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Negating (equal ^ true) gives back the equality itself, so two items count as the same
        // entry only when their disruptions are equal. Items that differ only in onClick, height
        // or width still match here, unlike equals, which compares all four fields.
        return !(Intrinsics.areEqual(oldItem.getDisruption(), newItem.getDisruption()) ^ true);
    }

    @Override
    public DisruptionAdapter.DisruptionViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // Each call builds a new holder, which inflates its own cell view.
        return new DisruptionViewHolder(parent);
    }

    @Override
    public void bindItem(DisruptionAdapter.DisruptionViewHolder disruptionViewHolder, DisruptionAdapter.Item item) {
        Intrinsics.f(disruptionViewHolder, "holder");
        Intrinsics.f(item, "item");
        disruptionViewHolder.bind(item);
    }

    /**
     * Holds what one cell needs: the disruption shown, the action for a tap, and the card size. It
     * is compared by value over all four fields.
     */
    public static final class Item {

        private final Disruption disruption;
        private final Function0<Unit> onClick;
        /**
         * Height and width are written straight into the card's LayoutParams in bind, so they
         * follow Android's layout rules: a pixel size or a LayoutParams constant such as
         * MATCH_PARENT.
         */
        private final int height;
        private final int width;

        public Item(Disruption disruption, Function0<Unit> onClick, int height, int width) {
            Intrinsics.f(disruption, "disruption");
            Intrinsics.f(onClick, "onClick");
            this.disruption = disruption;
            this.onClick = onClick;
            this.height = height;
            this.width = width;
        }

        public final Disruption getDisruption() {
            return this.disruption;
        }

        public final int getHeight() {
            return this.height;
        }

        public final Function0<Unit> getOnClick() {
            return this.onClick;
        }

        public final int getWidth() {
            return this.width;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Item)) {
                return false;
            }
            Item other = (Item) obj;
            if (!Intrinsics.areEqual(this.disruption, other.disruption)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
                return false;
            }
            if (this.height == other.height) {
                return this.width == other.width;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the same four fields that equals compares. For
            // example, with field hashes 1 and 2, height 3 and width 4, it gives
            // ((1*31+2)*31+3)*31+4 = 31810.
            return (((((this.disruption.hashCode() * 31) + this.onClick.hashCode()) * 31) + this.height) * 31) + this.width;
        }

        @Override
        public String toString() {
            return "Item(disruption=" + this.disruption + ", onClick=" + this.onClick + ", height=" + this.height + ", width=" + this.width + ')';
        }
    }

    public static final class DisruptionViewHolder extends RecyclerView.ViewHolder {
        public DisruptionViewHolder(ViewGroup parent) {
            // The holder's itemView is the cell_disruption layout inflated against parent.
            super(ViewGroupKt.inflateViewWithDefaults(parent, R.layout.cell_disruption, false, 2, null));
            Intrinsics.f(parent, "parent");
        }

        private static final void onCellClick(Item item, View view) {
            Intrinsics.f(item, "$item");
            item.getOnClick().invoke();
        }

        public final void bind(Item item) {
            Intrinsics.f(item, "item");
            View view = this.itemView;
            ((CellLayoutV2) view.findViewById(R.id.cell_layout)).setOnClickListener(v -> onCellClick(item, v));
            CardView cardView = view.findViewById(R.id.card);
            // The card's existing params are resized in place before the text is bound.
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            layoutParams.height = item.getHeight();
            layoutParams.width = item.getWidth();
            bindDisruption(item.getDisruption());
        }

        public final void bindDisruption(Disruption disruption) {
            Intrinsics.f(disruption, "disruption");
            View view = this.itemView;
            ((TextView) view.findViewById(R.id.title)).setText(disruption.getTitle());
            ((TextView) view.findViewById(R.id.subtitle)).setText(disruption.getDescription());
            // The subtitle is set first and then read back, so the blank check below sees exactly
            // the text the view now holds.
            TextView subtitle = view.findViewById(R.id.subtitle);
            Intrinsics.e(subtitle, "subtitle");
            // hide the subtitle when its text is missing or blank
            boolean hideSubtitle = true;
            CharSequence text = ((TextView) view.findViewById(R.id.subtitle)).getText();
            if (text != null) {
                if (!kotlin.text.StringsKt.isBlank(text)) {
                    hideSubtitle = false;
                }
            }
            // A null, empty or whitespace-only description hides the subtitle; any other text
            // leaves it visible.
            ViewExtensionsKt2.setGoneIf(subtitle, hideSubtitle);
            IconV2 icon = view.findViewById(R.id.icon);
            // The icon comes only from the disruption's severity, looked up through
            // DisruptionSeverityColors.
            icon.setImageResource(DisruptionSeverityColors.getIconResource(disruption.getSeverity()));
        }
    }
}
