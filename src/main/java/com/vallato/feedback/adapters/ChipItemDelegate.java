package com.vallato.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.feedback.R;
import com.vallato.ui.atom.Button;

import de.rendavia.mticket.response.AdapterDelegate;
import de.rendavia.mticket.response.ChipBinding;
import de.rendavia.mticket.response.ChipItem;
import de.rendavia.mticket.response.bj1;
import de.rendavia.mticket.response.j11;
import de.rendavia.mticket.response.qm4;

/**
 * Binds ChipItem rows to Button chips and passes every click to one shared handler.
 */
final class ChipItemDelegate extends AdapterDelegate<ChipItem, ChipItemDelegate.ChipViewHolder> {

    private final j11<ChipItem, qm4> onChipClick;

    /**
     * @param onChipClick click handler for chips
     */
    public ChipItemDelegate(j11<? super ChipItem, qm4> onChipClick) {
        super(ChipItem.class);
        bj1.f(onChipClick, "onChipClick");
        this.onChipClick = (j11<ChipItem, qm4>) onChipClick;
    }

    @Override
    public boolean isSameItem(ChipItem oldItem, ChipItem newItem) {
        bj1.f(oldItem, "oldItem");
        bj1.f(newItem, "newItem");

        // Two chips match only when both id and text are equal, so a change of text redraws the
        // chip even if the id stays.
        return bj1.b(oldItem.getId(), newItem.getId()) && bj1.b(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(ChipViewHolder holder, ChipItem item) {
        bj1.f(holder, "holder");
        bj1.f(item, "item");

        // The handler belongs to the delegate, so every holder reports to the same callback.
        holder.bind(item, onChipClick);
    }

    @Override
    public ChipViewHolder createViewHolder(ViewGroup parent) {
        bj1.f(parent, "parent");

        return new ChipViewHolder(parent);
    }

    public static final class ChipViewHolder extends RecyclerView.ViewHolder {

        private final ChipBinding binding;
        private final Context context;

        public ChipViewHolder(ViewGroup parent) {
            this(ChipItemDelegate.ChipViewHolder.inflate(parent));
        }
        public ChipViewHolder(ChipBinding binding) {
            super(binding.getRoot());
            bj1.f(binding, "binding");

            this.binding = binding;
            // The view's context is kept to look up chip colours on each bind.
            this.context = this.itemView.getContext();
        }

        private static final void handleChipClick(j11 onTabItemClick, ChipItem $item, View it) {
            bj1.f(onTabItemClick, "$onTabItemClick");
            bj1.f($item, "$item");
            onTabItemClick.invoke($item);

        }

        public final void bind(ChipItem item, j11<? super ChipItem, qm4> onTabItemClick) {
            bj1.f(item, "item");
            bj1.f(onTabItemClick, "onTabItemClick");

            Button button = this.binding.chipButton;
            // Chip labels are shown as given, not forced to capitals.
            button.setTextAllCaps(false);
            binding.chipButton.setTextWithInfo(item.getText(), null);
            // Selected chips use primary1 on light1; the rest use the disabled chip colour on
            // dark1. Both branches set colours, so a reused holder never keeps old ones.
            if (item.isSelected()) {
                Button chipButton = binding.chipButton;
                bj1.e(chipButton, "chipButton");
                Button.setColors$default(chipButton, this.context.getColor(R.color.primary1), this.context.getColor(R.color.light1), null, 4, null);
            } else {
                Button chipButton = binding.chipButton;
                bj1.e(chipButton, "chipButton");
                Button.setColors$default(chipButton, this.context.getColor(R.color.chip_disabled_color), this.context.getColor(R.color.dark1), null, 4, null);
            }
            // The listener is reset on each bind so a recycled view reports its current item, not
            // an earlier one.
            binding.getRoot().setOnClickListener((v) -> {
                ChipItemDelegate.ChipViewHolder.handleChipClick(onTabItemClick, item, v);
            });
        }

        private static ChipBinding inflate(ViewGroup parent) {
            bj1.f(parent, "parent");
            // attachToRoot is false because the RecyclerView adds the view itself.
            ChipBinding binding = ChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            bj1.e(binding, "inflate(\n               …      false\n            )");
            return binding;
        }
    }
}
