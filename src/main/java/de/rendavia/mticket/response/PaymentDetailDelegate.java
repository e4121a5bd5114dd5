/*
 * Shows each payment-method detail as a two-line list row: the delegate tells the adapter which
 * DetailItem rows are the same entry, builds a DetailViewHolder per row and binds the item's label
 * and value into it. DetailItem is an immutable value whose equals and hashCode cover both fields,
 * while row identity rests on the label alone.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presentation delegate for {@link DetailItem}: one detail of a payment method, its label above its
 * value (PaymentMethodPresenter).
 */
public final class PaymentDetailDelegate extends AdapterDelegate<PaymentDetailDelegate.DetailItem, PaymentDetailDelegate.DetailViewHolder> {

    public PaymentDetailDelegate() {
        // DetailItem.class gives the base a runtime type token, which the erased generic parameter
        // cannot.
        super(DetailItem.class);
    }

    @Override
    public boolean isSameItem(DetailItem oldItem, DetailItem newItem) {
        // Only labels are compared, so a detail whose value changes under the same label stays the
        // same row with new content; the check is null-safe, and two null labels match.
        return Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
    }

    @Override
    public void bindItem(DetailViewHolder holder, DetailItem item) {
        holder.bind(item);
    }

    @Override
    public DetailViewHolder createViewHolder(ViewGroup parent) {
        return new DetailViewHolder(parent);
    }

    /** A label and its value; the value may be missing (a direct debit without holder). */
    public static final class DetailItem {
        private final String label;
        private final String value;

        public DetailItem(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DetailItem)) return false;
            DetailItem item = (DetailItem) other;
            // Both fields take part, null-safe, so the same label with a different value makes an
            // unequal item.
            return Intrinsics.areEqual(label, item.label) && Intrinsics.areEqual(value, item.value);
        }

        @Override
        public int hashCode() {
            // Null counts as 0, so an item with null label and null value hashes to 0, in line
            // with equals.
            return (label == null ? 0 : label.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
        }
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;
        private final TextView value;

        public DetailViewHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            Context context = parent.getContext();
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            // The row is built without a parent and becomes a RecyclerView child, so it needs
            // RecyclerView.LayoutParams: full width, height of its content.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DimensionUtils.dpToPx(context, 16);
            // 16dp at the sides, half of it (8dp) at top and bottom.
            row.setPadding(padding, padding / 2, padding, padding / 2);
            label = new TextView(context);
            value = new TextView(context);
            // The order of addView puts the label above the value.
            row.addView(label);
            row.addView(value);
        }

        public final void bind(DetailItem item) {
            label.setText(item.getLabel());
            // A null value leaves the second line empty.
            value.setText(item.getValue());
        }
    }
}
