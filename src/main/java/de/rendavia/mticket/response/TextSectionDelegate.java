/*
 * Shows a text section with an optional header in a RecyclerView list built on ItemDiffAdapter.
 * createViewHolder inflates the cell_text_section layout, bindItem forwards each TextSectionItem
 * to the holder's bind, and bind fills the header and body views. The header view is hidden when
 * the item has no header, and the body text is linkified only when the item asks for clickable
 * links.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextSectionDelegate extends ItemDiffAdapter<TextSectionDelegate.TextSectionItem, TextSectionDelegate.TextSectionViewHolder> {

    public TextSectionDelegate() {
        super(TextSectionItem.class);
    }

    @Override
    public boolean isSameItem(TextSectionItem oldItem, TextSectionItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // An item's identity is its header plus its text; the linksClickable flag is not part of
        // it, while equals does compare it.
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText()) &&
                Intrinsics.areEqual(oldItem.getHeader(), newItem.getHeader());
    }

    @Override
    public void bindItem(TextSectionViewHolder holder, TextSectionItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public TextSectionViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new TextSectionViewHolder(parent);
    }

    public final class TextSectionViewHolder extends RecyclerView.ViewHolder {
        public TextSectionViewHolder(ViewGroup parent) {
            super(ViewGroupExtensions.inflateViewDefault(parent, R.layout.cell_text_section, false, 2, null));
            Intrinsics.checkNotNullParameter(TextSectionDelegate.this, "this$0");
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        public final void bind(TextSectionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View view = this.itemView;
            TextView textView = view.findViewById(R.id.header);
            Intrinsics.checkNotNullExpressionValue(textView, "header");
            // This runs on every bind, so the header's visibility follows the current item rather
            // than the previous one.
            ViewExtensionsKt2.setGoneIf(textView, item.getHeader() == null);
            ((TextView) view.findViewById(R.id.header)).setText(item.getHeader());
            ((TextView) view.findViewById(R.id.text_section)).setText(item.getText());
            // Linkifying happens after setText so it works on the text just set; when the flag is
            // false no linkify step runs, and the setText above replaces any linked text left by a
            // previous item.
            if (item.isLinksClickable()) {
                TextView textView2 = view.findViewById(R.id.text_section);
                Intrinsics.checkNotNullExpressionValue(textView2, "text_section");
                TextViewLinkifyKt.setLinkifiedText$default(textView2, 1, null, 2, null);
            }
        }
    }

    /**
     * Row model: the header may be null, but the text is checked as non-null.
     */
    public static final class TextSectionItem {
        private final String header;
        private final boolean linksClickable;
        private final CharSequence text;

        public TextSectionItem(String str, CharSequence charSequence, boolean z) {
            Intrinsics.checkNotNullParameter(charSequence, "text");
            this.header = str;
            this.text = charSequence;
            this.linksClickable = z;
        }

        public final String getHeader() {
            return this.header;
        }

        public final CharSequence getText() {
            return this.text;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextSectionItem)) {
                return false;
            }
            TextSectionItem textSectionItem = (TextSectionItem) other;
            if (!Intrinsics.areEqual(this.header, textSectionItem.header) || !Intrinsics.areEqual(this.text, textSectionItem.text) || this.linksClickable != textSectionItem.linksClickable) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.header;
            int i = 0;
            // For example, a null header, text "ab" (hash 3105) and linksClickable true give (0 *
            // 31 + 3105) * 31 + 1 = 96256.
            int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.text.hashCode()) * 31;
            boolean z = this.linksClickable;
            // Adds 1 for true and 0 for false.
            if (z) {
                i = z ? 1 : 0;
            }
            return hashCode + i;
        }

        public final boolean isLinksClickable() {
            return this.linksClickable;
        }

        public String toString() {
            return "Item(header=" + this.header + ", text=" + this.text + ", areLinksClickable=" + this.linksClickable + ")";
        }

        public TextSectionItem(String str, CharSequence charSequence, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 4 of the mask marks linksClickable as omitted, so it becomes false; for example,
            // mask 4 gives false whatever z is, while mask 0 keeps z.
            this(str, charSequence, (i & 4) != 0 ? false : z);
        }
    }
}
