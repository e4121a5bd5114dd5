/*
 * Renders ChipItem entries as buttons in a RecyclerView list. The delegate creates a
 * ChipViewHolder for each row by inflating FeedbackChipButtonBinding. On each bind the holder sets
 * the title, colors the button by the item's selected flag, and installs a click listener that
 * hands the item to the onChipClick function given at construction. isSameItem decides item
 * identity from id and title.
 */
package com.vallato.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.feedback.R;
import com.vallato.ui.atom.Button;

import de.rendavia.mticket.response.AdapterDelegate;
import de.rendavia.mticket.response.FeedbackChipButtonBinding;
import de.rendavia.mticket.response.ChipItem;
import de.rendavia.mticket.response.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ChipItemDelegate extends AdapterDelegate<ChipItem, ChipItemDelegate.ChipViewHolder> {

    /**
     * Shared by every holder this delegate binds; it is passed down on each bind rather than
     * stored in the holder.
     */
    private final Function1<ChipItem, Unit> onChipClick;

    /**
     * @param onChipClick click handler for chips
     */
    public ChipItemDelegate(Function1<? super ChipItem, Unit> onChipClick) {
        super(ChipItem.class);
        Intrinsics.f(onChipClick, "onChipClick");
        this.onChipClick = (Function1<ChipItem, Unit>) onChipClick;
    }

    @Override
    public boolean isSameItem(ChipItem oldItem, ChipItem newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");

        // Only id and title are compared, each through Intrinsics.b; isSelected is not consulted,
        // so a change in selection alone does not make the two items differ in this check.
        return Intrinsics.b(oldItem.getId(), newItem.getId()) && Intrinsics.b(oldItem.getTitle(), newItem.getTitle());
    }

    @Override
    public void bindItem(ChipViewHolder holder, ChipItem item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");

        // The handler is passed on every bind, so the listener the holder installs always pairs
        // this delegate's onChipClick with the item now shown.
        holder.bind(item, onChipClick);
    }

    @Override
    public ChipViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");

        return new ChipViewHolder(parent);
    }

    /**
     * Holds the inflated binding and the item view's context, which resolves the color resources
     * on every bind.
     */
    public static final class ChipViewHolder extends RecyclerView.ViewHolder {

        private final FeedbackChipButtonBinding binding;
        private final Context context;

        public ChipViewHolder(ViewGroup parent) {
            // The ViewGroup constructor inflates through a static helper because no instance
            // method can run before the superclass constructor receives the binding root.
            this(ChipItemDelegate.ChipViewHolder.inflate(parent));
        }
        public ChipViewHolder(FeedbackChipButtonBinding binding) {
            // super must come first, so binding.getRoot() is called before the binding check
            // below.
            super(binding.getRoot());
            Intrinsics.f(binding, "binding");

            this.binding = binding;
            // itemView is the root that super received, so this is the context of the inflated
            // chip.
            this.context = this.itemView.getContext();
        }

        /**
         * Static target for the click lambda; it ignores the clicked view and passes the captured
         * item to the handler.
         */
        private static final void handleChipClick(Function1 onTabItemClick, ChipItem $item, View it) {
            Intrinsics.f(onTabItemClick, "$onTabItemClick");
            Intrinsics.f($item, "$item");
            onTabItemClick.invoke($item);

        }

        public final void bind(ChipItem item, Function1<? super ChipItem, Unit> onTabItemClick) {
            Intrinsics.f(item, "item");
            Intrinsics.f(onTabItemClick, "onTabItemClick");

            Button button = this.binding.button;
            button.setTextAllCaps(false);
            binding.button.setTextWithInfo(item.getTitle(), null);
            // Both branches set colors (primary1 and light1 when selected, chip_disabled_color and
            // dark1 otherwise), so a recycled holder never keeps the colors of the item it showed
            // before.
            if (item.isSelected()) {
                Button chipButton = binding.button;
                Intrinsics.e(chipButton, "chipButton");
                chipButton.setColors(this.context.getColor(R.color.primary1), this.context.getColor(R.color.light1), null);
            } else {
                Button chipButton = binding.button;
                Intrinsics.e(chipButton, "chipButton");
                chipButton.setColors(this.context.getColor(R.color.chip_disabled_color), this.context.getColor(R.color.dark1), null);
            }
            // The listener is set on the binding root rather than the button, and each bind
            // replaces it, so a recycled holder reports the item it now displays.
            binding.getRoot().setOnClickListener((v) -> {
                ChipItemDelegate.ChipViewHolder.handleChipClick(onTabItemClick, item, v);
            });
        }

        private static FeedbackChipButtonBinding inflate(ViewGroup parent) {
            Intrinsics.f(parent, "parent");
            // attachToRoot is false so that RecyclerView attaches the row itself.
            FeedbackChipButtonBinding binding = FeedbackChipButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.e(binding, "inflate(\n               …      false\n            )");
            return binding;
        }
    }
}
