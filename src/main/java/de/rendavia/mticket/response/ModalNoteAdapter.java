/*
 * List adapter for text notes shown in a modal. Each ModalNoteItem holds the text plus a link flag
 * and a centered flag. createViewHolder makes a ModalNoteViewHolder for each row, and bindItem
 * hands it the item. The base ItemDiffAdapter receives the item class. isSameItem treats two items
 * as the same entry when their texts render to the same string, and the flags take part only in
 * equals.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ModalNoteAdapter extends ItemDiffAdapter<ModalNoteAdapter.ModalNoteItem, ModalNoteViewHolder> {

    @StabilityInferred(parameters = 0)
    public static final class ModalNoteItem {
        private final boolean centered;
        private final boolean link;
        private final CharSequence text;

        /**
         * z sets link and z2 sets centered; text must not be null.
         */
        public ModalNoteItem(CharSequence text, boolean z, boolean z2) {
            Checks.checkNotNullParameter(text, "text");
            this.text = text;
            this.link = z;
            this.centered = z2;
        }

        public final CharSequence getText() {
            return this.text;
        }

        public final boolean isCentered() {
            return this.centered;
        }

        public final boolean isLink() {
            return this.link;
        }

        /**
         * The int is a bit mask that chooses defaults: bit 2 replaces z with false and bit 4
         * replaces z2 with true. Mask 6 yields link false and centered true whatever was passed,
         * and mask 0 keeps both arguments.
         */
        public ModalNoteItem(CharSequence charSequence, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(charSequence, (i & 2) != 0 ? false : z, (i & 4) != 0 ? true : z2);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ModalNoteItem)) {
                    return false;
                }
                ModalNoteItem modalNoteItem = (ModalNoteItem) obj;
                // All three fields must match; the text goes through Checks.areEqual on the
                // CharSequence itself, whereas isSameItem compares toString() results.
                if (!Checks.areEqual(this.text, modalNoteItem.text) || this.link != modalNoteItem.link || this.centered != modalNoteItem.centered) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each boolean adds 1 or 0 before the next multiplication by 31; flags true and false
            // give (h*31+1)*31+0.
            int hashCode = this.text.hashCode() * 31;
            int i2 = this.link ? 1 : 0;
            int i3 = (hashCode + i2) * 31;
            int i = this.centered ? 1 : 0;
            return i3 + i;
        }

        @Override
        public String toString() {
            // The labels hasLink and textCentered differ from the field names link and centered.
            return "ModalNoteItem(text=" + ((Object) this.text) + ", hasLink=" + this.link + ", textCentered=" + this.centered + ")";
        }
    }

    public ModalNoteAdapter() {
        super(ModalNoteItem.class);
    }

    @Override
    public void bindItem(ModalNoteViewHolder holder, ModalNoteItem item) {
        Checks.checkNotNullParameter(holder, "holder");
        Checks.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ModalNoteViewHolder createViewHolder(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        return new ModalNoteViewHolder(parent);
    }

    @Override
    public boolean isSameItem(ModalNoteItem oldItem, ModalNoteItem newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        // Only the toString() of both texts is compared, so styling spans are ignored and a
        // changed flag alone does not make a different item.
        return Checks.areEqual(oldItem.getText().toString(), newItem.getText().toString());
    }
}
