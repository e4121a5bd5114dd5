/*
 * Adapts AddCardItem values into list rows of a payment-method layout. createViewHolder inflates a
 * row, bindItem hands each item to its holder, and the holder sets the icon and title. isSameItem
 * counts two items as the same entry when their titles match, while AddCardItem.equals also
 * compares the icon.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

public final class AddCardDelegate extends ItemDiffAdapter<AddCardDelegate.AddCardItem, AddCardDelegate.ComingSoonPaymentMethodViewHolder> {

    public AddCardDelegate() {
        super(AddCardItem.class);
    }

    @Override
    public boolean isSameItem(AddCardItem oldItem, AddCardItem newItem) {
        Intrinsics.checkParameterNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterNotNull(newItem, "newItem");
        // Identity rests on the title alone, so two items with the same title and different icons
        // count as the same item.
        return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public void bindItem(ComingSoonPaymentMethodViewHolder holder, AddCardItem item) {
        Intrinsics.checkParameterNotNull(holder, "holder");
        Intrinsics.checkParameterNotNull(item, "item");
        holder.bind(item);
    }

    @Override
    public ComingSoonPaymentMethodViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        return new ComingSoonPaymentMethodViewHolder(parent);
    }

    public static final class ComingSoonPaymentMethodViewHolder extends RecyclerView.ViewHolder {
        private final PaymentMethodItemBinding binding;

        public ComingSoonPaymentMethodViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself and rejects a
            // view holder whose view is already attached.
            this(PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ComingSoonPaymentMethodViewHolder(PaymentMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AddCardItem item) {
            Intrinsics.checkParameterNotNull(item, "item");
            PaymentMethodItemBinding itemBinding = binding;
            // icon is a drawable resource id, as the constructor's @DrawableRes requires.
            itemBinding.iconView.setImageResource(item.getIcon());
            itemBinding.titleView.setText(item.getTitle());
        }
    }

    public static final class AddCardItem {
        private final int icon;
        private final String title;

        /**
         * title is checked for null here, so getTitle and hashCode can rely on it.
         */
        public AddCardItem(@DrawableRes int icon, String title) {
            Intrinsics.checkParameterNotNull(title, "title");
            this.icon = icon;
            this.title = title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddCardItem)) {
                return false;
            }
            AddCardItem addCardItem = (AddCardItem) other;
            return this.icon == addCardItem.icon && Intrinsics.areEqual(this.title, addCardItem.title);
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getTitle() {
            return this.title;
        }

        public int hashCode() {
            // Combines both fields to match equals: icon 2 with a title hash of 5 gives 67.
            return (this.icon * 31) + this.title.hashCode();
        }

        public String toString() {
            int icon = this.icon;
            String title = this.title;
            // Logs show the label ComingSoonPaymentMethodItem, not the class name.
            return "ComingSoonPaymentMethodItem(icon=" + icon + ", title=" + title + ")";
        }
    }
}
