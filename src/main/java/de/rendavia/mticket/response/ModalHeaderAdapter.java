/*
 * List adapter for modal header rows. ModalHeaderItem carries the text and a centering flag.
 * createViewHolder wraps the parent in a HeaderViewHolder, and bindItem passes each item to that
 * holder's bind. Two items count as the same only when they are fully equal, so any change to text
 * or centering is treated as a different item rather than an update.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ModalHeaderAdapter extends ItemDiffAdapter<ModalHeaderAdapter.ModalHeaderItem, HeaderViewHolder> {

    @StabilityInferred(parameters = 0)
    public static final class ModalHeaderItem {
        private final String text;
        private final boolean textCentered;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ModalHeaderItem)) {
                return false;
            }
            ModalHeaderItem modalHeaderItem = (ModalHeaderItem) obj;
            // Value equality over both fields. areEqual would tolerate null text, but the
            // constructor already rejects it.
            if (!Intrinsics.areEqual(this.text, modalHeaderItem.text) || this.textCentered != modalHeaderItem.textCentered) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals: the text hash times 31, plus 1 when centered. For
            // example, centered "A" gives 65*31+1 = 2016.
            int hashCode = this.text.hashCode();
            boolean z = this.textCentered;
            return (hashCode * 31) + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ModalHeaderItem(text=" + this.text + ", textCentered=" + this.textCentered + ")";
        }

        public ModalHeaderItem(String text, boolean textCentered) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.textCentered = textCentered;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean getTextCentered() {
            return this.textCentered;
        }

        /**
         * Default-argument constructor: bit 2 of mask means textCentered was omitted, so it
         * defaults to true. Mask 2 with false still builds a centered item.
         */
        public ModalHeaderItem(String text, boolean textCentered, int mask, DefaultConstructorMarker marker) {
            this(text, (mask & 2) != 0 ? true : textCentered);
        }
    }

    @Override
    public boolean isSameItem(ModalHeaderItem oldItem, ModalHeaderItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is full value equality, so changing either field makes the new item a different
        // item, not the same item with new content.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void bindItem(HeaderViewHolder headerViewHolder, ModalHeaderItem modalHeaderItem) {
        Intrinsics.checkNotNullParameter(headerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(modalHeaderItem, "item");
        headerViewHolder.bind(modalHeaderItem);
    }

    @Override
    public HeaderViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new HeaderViewHolder(viewGroup);
    }

    public ModalHeaderAdapter() {
        super(ModalHeaderItem.class);
    }
}
