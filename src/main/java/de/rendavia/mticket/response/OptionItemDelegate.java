/*
 * List item delegate that renders Item rows: createViewHolder inflates an OptionItemBinding into
 * an ItemViewHolder, and bindItem passes each Item to that holder's bind. The holder shows or
 * hides the heading, subtitle and payment link from the Item's data, and routes link clicks to the
 * Item's optional onClick. Item is an immutable value with field-wise equality, while isSameItem
 * judges identity on a narrower set of fields.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Link;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionItemDelegate extends ItemDiffAdapter<OptionItemDelegate.Item, OptionItemDelegate.ItemViewHolder> {

    public OptionItemDelegate() {
        super(Item.class);
    }

    @Override
    public boolean isSameItem(OptionItemDelegate.Item oldItem, OptionItemDelegate.Item newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Identity uses only the title, subtitle and icon; hideHeading and onClick are ignored, so
        // an item that changes only its heading flag or callback is still the same item.
        return Intrinsics.b(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.b(oldItem.getSubtitle(), newItem.getSubtitle()) && oldItem.getIcon() == newItem.getIcon();
    }

    @Override
    public void bindItem(OptionItemDelegate.ItemViewHolder holder, OptionItemDelegate.Item item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public OptionItemDelegate.ItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new OptionItemDelegate.ItemViewHolder(parent);
    }

    /**
     * Inner class, so each holder belongs to the enclosing delegate instance and cannot be built
     * without one.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final OptionItemBinding binding;

        public ItemViewHolder(ViewGroup parent) {
            this(inflate(parent));
        }

        public ItemViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.f(OptionItemDelegate.this, "");
            Intrinsics.f(binding, "binding");
            this.binding = binding;
        }

        /**
         * Sets every view on each call because holders are reused for different rows; any view
         * left unset would keep the previous row's state.
         */
        public final void bind(Item item) {
            Intrinsics.f(item, "item");
            OptionItemBinding binding = this.binding;
            TextView heading = binding.heading;
            Intrinsics.e(heading, "heading");
            ViewExtensionsKt.setGoneIf(heading, item.getHideHeading());
            binding.icon.setImageResource(item.getIcon());
            binding.title.setText(item.getTitle());
            TextView subtitle = binding.subtitle;
            subtitle.setText(item.getSubtitle());
            Intrinsics.e(subtitle, "");
            CharSequence subtitle1 = item.getSubtitle();
            // Hidden when the subtitle is null, empty or only whitespace, such as "  ". The text
            // is still assigned first, so a null subtitle also clears the old text.
            ViewExtensionsKt.setGoneIf(subtitle, subtitle1 == null || kotlin.text.StringsKt.isBlank(subtitle1));
            Link paymentLink = binding.paymentLink;
            Intrinsics.e(paymentLink, "paymentLink");
            // The payment link is shown only when the item has a click handler.
            ViewExtensionsKt.setVisibleOrDefault$default(paymentLink, item.getOnClick() != null, null, 2, null);
            // The listener is attached even when onClick is null; in that case onPayClick does
            // nothing.
            binding.paymentLink.setOnClickListener(view -> onPayClick(item, view));
        }

        private static final void onPayClick(OptionItemDelegate.Item item, View it) {
            Intrinsics.f(item, "");
            Function0<Unit> onClick = item.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    private static OptionItemBinding inflate(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        // attachToRoot is false: the parent only supplies layout parameters, and RecyclerView adds
        // the view itself.
        OptionItemBinding inflate = OptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.e(inflate, "inflate(\n               \u2026      false\n            )");
        return inflate;
    }

    public static final class Item {
        private final CharSequence title;
        private final CharSequence subtitle;

        @DrawableRes
        private final int icon;
        private final Function0<Unit> onClick;

        private final boolean hideHeading;

        public Item(boolean hideHeading, CharSequence title, CharSequence subtitle, @DrawableRes int icon, Function0<Unit> onClick) {
            this.hideHeading = hideHeading;
            Intrinsics.f(title, "title");
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.onClick = onClick;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public int getIcon() {
            return icon;
        }

        public Function0<Unit> getOnClick() {
            return onClick;
        }

        public CharSequence getTitle() {
            return title;
        }

        public boolean getHideHeading() {
            return hideHeading;
        }

        /**
         * Unlike isSameItem, equality includes hideHeading and onClick, so two items with
         * identical text but distinct callback objects are unequal unless those objects define
         * their own equality.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Item)) return false;

            Item item = (Item) other;

            if (this.hideHeading != item.hideHeading) return false;
            if (!Intrinsics.b(this.title, item.title)) return false;
            if (!Intrinsics.b(this.subtitle, item.subtitle)) return false;
            if (this.icon != item.icon) return false;
            if (!Intrinsics.b(this.onClick, item.onClick)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 or 0 from hideHeading and folds each field in with factor 31, with a
            // null subtitle or onClick adding 0. For example, hideHeading false, title hash 5,
            // null subtitle, icon 2 and null onClick give 5, 155, 4807, then 149017.
            int result = hideHeading ? 1 : 0;

            result = 31 * result + this.title.hashCode();
            result = 31 * result + (this.subtitle == null ? 0 : this.subtitle.hashCode());
            result = 31 * result + this.icon;
            result = 31 * result + (this.onClick == null ? 0 : this.onClick.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Item(hideHeading=" + this.hideHeading + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", onClick=" + this.onClick + ")";
        }
    }
}
