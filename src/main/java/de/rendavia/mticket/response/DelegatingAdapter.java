/*
 * A RecyclerView adapter that sends each item to the first ItemDiffAdapter whose isItemType
 * accepts it. That delegate's index in the constructor array is also the view type, so creating,
 * binding and the recycling hooks all index the array with it. submitItems diffs the current list
 * against the new one through DelegateDiffCallback, swaps in the new list and then dispatches the
 * updates.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DelegatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Order matters: the first match wins and its index becomes the view type, so reordering the
     * delegates changes the view type numbers.
     */
    private final ItemDiffAdapter[] adapters;
    private List<? extends Object> items;

    public DelegatingAdapter(ItemDiffAdapter... adapters) {
        Intrinsics.checkNotNullParameter(adapters, "adapters");
        this.adapters = adapters;
        this.items = CollectionUtils.emptyList();
    }

    /**
     * Static accessor that lets DelegateDiffCallback reach the private delegate array.
     */
    public static final ItemDiffAdapter[] access$getAdapters$p(DelegatingAdapter adapter) {
        return adapter.adapters;
    }

    /**
     * Static accessor that lets DelegateDiffCallback run the private delegate lookup.
     */
    public static final int access$findAdapterPosition(DelegatingAdapter adapter, Object item) {
        return adapter.findAdapterPosition(item);
    }

    private final DiffUtil.DiffResult calculateDiff(List<? extends Object> oldItems, List<? extends Object> newItems) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DelegateDiffCallback(oldItems, newItems, this));
        Intrinsics.checkNotNullExpressionValue(diffResult, "private fun calculateDif\u2026       }\n        })\n    }");
        return diffResult;
    }

    /**
     * Linear scan in array order. With delegates [A, B] and an item that only B accepts, it
     * returns 1. If nothing matches, i is set to -1 and the method throws instead of returning.
     */
    private final int findAdapterPosition(Object item) {
        int length = this.adapters.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            }
            if (this.adapters[i].isItemType(item)) {
                break;
            }
            i++;
        }
        if (i == -1) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unable to find adapter for ", item));
        }
        return i;
    }

    protected final List<Object> getItems() {
        return (List<Object>) this.items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return findAdapterPosition(this.items.get(position));
    }

    /**
     * The diff runs on the calling thread against the old list before items is replaced. items is
     * reassigned before dispatchUpdatesTo, so the adapter already reports the new list when
     * RecyclerView reacts to the notifications.
     */
    protected final void submitItems(List<? extends Object> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        DiffUtil.DiffResult diffResult = calculateDiff(this.items, value);
        this.items = value;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The view type stored in the holder selects the same delegate that created the holder.
        ItemDiffAdapter itemDiffAdapter = this.adapters[holder.getItemViewType()];
        List<? extends Object> list = this.items;
        itemDiffAdapter.bindViewHolder(holder, list.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.adapters[viewType].createViewHolder(parent);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapters[holder.getItemViewType()].attachViewHolder(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapters[holder.getItemViewType()].detachViewHolder(holder);
    }
}
