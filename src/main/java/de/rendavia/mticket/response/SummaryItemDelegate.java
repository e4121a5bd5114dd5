/*
 * Turns each SummaryItem into a summary row. createViewHolder makes the holder, and bindItem looks
 * up the row's views again through SummaryBinding and copies the item's padding, title, icons,
 * value and colour into them.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

public final class SummaryItemDelegate extends AdapterDelegate<SummaryItem, SummaryViewHolder> {
    /**
     * Handles list entries of type SummaryItem only.
     */
    public SummaryItemDelegate() {
        super(SummaryItem.class);
    }

    @Override
    public boolean isSameItem(SummaryItem oldItem, SummaryItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.b(oldItem, newItem);
    }

    @Override
    public SummaryViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new SummaryViewHolder(parent);
    }

    @Override
    public void bindItem(SummaryViewHolder holder, SummaryItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        SummaryBinding binding = SummaryBinding.bind(holder.itemView);
        // Only the top padding comes from the item; start, end and bottom are set to 0 on every
        // bind.
        binding.getRoot().setPadding(0, item.getTopPadding(), 0, 0);
        binding.summaryTitle.setText(item.getTitle());
        // A null icon becomes resource 0, which leaves that side without a drawable; the icons go
        // on the start and end sides.
        binding.summaryTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon() == null ? 0 : item.getIcon(), 0,
                item.getTrailingIcon() == null ? 0 : item.getTrailingIcon(), 0);
        binding.summaryValue.setText(item.getValue());
        if (item.getValueColor() != null) {
            binding.summaryValue.setTextColor(item.getValueColor());
        }
    }
}
