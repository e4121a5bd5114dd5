/*
 * Adapter delegate for PaymentMethodItem rows. createViewHolder builds an AddPaymentViewHolder
 * inside the parent, and bindItem hands the item to that holder. isSameItem treats two items as
 * the same row whenever their getType results are equal by ==, whatever their other fields hold.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class ItemDelegate3 extends ItemDiffAdapter<PaymentMethodItem, AddPaymentViewHolder> {
    public ItemDelegate3() {
        super(PaymentMethodItem.class);
    }

    @Override
    public boolean isSameItem(PaymentMethodItem oldItem, PaymentMethodItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getType() == newItem.getType();
    }

    @Override
    public void bindItem(AddPaymentViewHolder holder, PaymentMethodItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public AddPaymentViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AddPaymentViewHolder(parent);
    }
}
