/*
 * Adapter delegate that shows ModalBodyItem entries, each a text with an optional color and
 * centering flag, in StationViewHolder rows. The superclass gets ModalBodyItem.class,
 * createViewHolder builds a holder from the parent view group, and bindItem hands the whole item
 * to the holder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ModalBodyItemAdapter extends AdapterDelegate<ModalBodyItemAdapter.ModalBodyItem, StationViewHolder> {

    /**
     * Represents an item in the modal body.
     */
    @StabilityInferred(parameters = 0)
    public static final class ModalBodyItem {

        private final CharSequence text;

        private final boolean textCentered;

        /**
         * Null means no explicit color was given. Non-null values are marked as color ints by the
         * constructor's annotation.
         */
        private final Integer textColor;

        public ModalBodyItem(CharSequence text, @ColorInt Integer textColor, boolean textCentered) {
            Intrinsics.f(text, "text");
            this.text = text;
            this.textColor = textColor;
            this.textCentered = textCentered;
        }

        public final CharSequence getText() {
            return text;
        }

        public final boolean isTextCentered() {
            return textCentered;
        }

        public final Integer getTextColor() {
            return textColor;
        }

        /**
         * Applies defaults chosen by bits of mask. Bit 2 replaces textColor with null and bit 4
         * forces textCentered to true. So mask 6 with (text, someColor, false) yields a centered
         * item with no color. Other bits are ignored, and marker is never read.
         */
        public ModalBodyItem(CharSequence text, Integer textColor, boolean textCentered, int mask, DefaultConstructorMarker marker) {
            this(text, (mask & 2) != 0 ? null : textColor, (mask & 4) != 0 ? true : textCentered);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ModalBodyItem)) {
                return false;
            }
            ModalBodyItem modalBodyItem = (ModalBodyItem) obj;
            if (!Intrinsics.b(this.text, modalBodyItem.text)) {
                return false;
            }
            if (Intrinsics.b(this.textColor, modalBodyItem.textColor)) {
                return this.textCentered == modalBodyItem.textCentered;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed as (text hash * 31 + color hash, or 0 when null) * 31 + 1 if centered, else
            // 0. This covers the same three fields that equals compares.
            int hashCode = this.text.hashCode() * 31;
            Integer num = this.textColor;
            return (this.textCentered ? 1 : 0) + ((hashCode + (num == null ? 0 : num.hashCode())) * 31);
        }

        @Override
        public String toString() {
            return "ModalBodyItem(text=" + this.text + ", textColor=" + this.textColor + ", textCentered=" + this.textCentered + ")";
        }

    }

    public ModalBodyItemAdapter() {
        super(ModalBodyItem.class);
    }

    @Override
    public boolean isSameItem(ModalBodyItem oldItem, ModalBodyItem newItem) {
        // Only the text's string form is compared. Items with the same text but a different color
        // or centering count as the same item here, while equals still tells them apart.
        return Intrinsics.b(oldItem.getText().toString(), newItem.getText().toString());
    }

    @Override
    public StationViewHolder createViewHolder(ViewGroup viewGroup) {
        return new StationViewHolder(viewGroup);
    }

    @Override
    public void bindItem(StationViewHolder holder, ModalBodyItem item) {
        holder.bindItem(item);
    }

}
