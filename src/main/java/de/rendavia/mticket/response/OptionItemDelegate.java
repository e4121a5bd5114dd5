package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Link;

public final class OptionItemDelegate extends ItemDiffAdapter<OptionItemDelegate.Item, OptionItemDelegate.ItemViewHolder> {

    public OptionItemDelegate() {
        super(Item.class);
    }

    @Override
    public boolean areItemsTheSame(OptionItemDelegate.Item oldItem, OptionItemDelegate.Item newItem) {
        bj1.f(oldItem, "oldItem");
        bj1.f(newItem, "newItem");
        return bj1.b(oldItem.getTitle(), newItem.getTitle()) && bj1.b(oldItem.getSubtitle(), newItem.getSubtitle()) && oldItem.getIcon() == newItem.getIcon();
    }

    @Override
    public void bindViewHolder(OptionItemDelegate.ItemViewHolder holder, OptionItemDelegate.Item item) {
        bj1.f(holder, "holder");
        bj1.f(item, "item");
        holder.bind(item);
    }

    @Override
    public OptionItemDelegate.ItemViewHolder createViewHolder(ViewGroup parent) {
        bj1.f(parent, "parent");
        return new OptionItemDelegate.ItemViewHolder(parent);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final OptionItemBinding binding;

        public ItemViewHolder(ViewGroup parent) {
            this(inflate(parent));
        }

        public ItemViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            bj1.f(OptionItemDelegate.this, "");
            bj1.f(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Item item) {
            bj1.f(item, "item");
            OptionItemBinding binding = this.binding;
            TextView heading = binding.heading;
            bj1.e(heading, "heading");
            ViewExtensionsKt.setGoneIf(heading, item.getHideHeading());
            binding.icon.setImageResource(item.getIcon());
            binding.title.setText(item.getTitle());
            TextView subtitle = binding.subtitle;
            subtitle.setText(item.getSubtitle());
            bj1.e(subtitle, "");
            CharSequence subtitle1 = item.getSubtitle();
            ViewExtensionsKt.setGoneIf(subtitle, subtitle1 == null || kotlin.text.g.u(subtitle1));
            Link paymentLink = binding.paymentLink;
            bj1.e(paymentLink, "paymentLink");
            ViewExtensionsKt.setVisibleOrDefault$default(paymentLink, item.getOnClick() != null, null, 2, null);
            binding.paymentLink.setOnClickListener(view -> onPayClick(item, view));
        }

        private static final void onPayClick(OptionItemDelegate.Item item, View it) {
            bj1.f(item, "");
            h11<qm4> onClick = item.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    private static OptionItemBinding inflate(ViewGroup parent) {
        bj1.f(parent, "parent");
        OptionItemBinding inflate = OptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        bj1.e(inflate, "inflate(\n               \u2026      false\n            )");
        return inflate;
    }

    public static final class Item {
        private final CharSequence title;
        private final CharSequence subtitle;

        @DrawableRes
        private final int icon;
        private final h11<qm4> onClick;

        private final boolean hideHeading;

        public Item(boolean hideHeading, CharSequence title, CharSequence subtitle, @DrawableRes int icon, h11<qm4> onClick) {
            this.hideHeading = hideHeading;
            bj1.f(title, "title");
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

        public h11<qm4> getOnClick() {
            return onClick;
        }

        public CharSequence getTitle() {
            return title;
        }

        public boolean getHideHeading() {
            return hideHeading;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Item)) return false;

            Item item = (Item) other;

            if (this.hideHeading != item.hideHeading) return false;
            if (!bj1.b(this.title, item.title)) return false;
            if (!bj1.b(this.subtitle, item.subtitle)) return false;
            if (this.icon != item.icon) return false;
            if (!bj1.b(this.onClick, item.onClick)) return false;

            return true;
        }

        @Override
        public int hashCode() {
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
