/*
 * A list delegate that draws SingleChoiceItem rows with SingleChoiceViewHolder. It passes the
 * showDetails flag to every bind and the optional image loader to every new holder. Two items
 * count as the same row when both their h() values and their g() values are equal.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProviderListAdapter extends AdapterDelegate<SingleChoiceItem, SingleChoiceViewHolder> {
    private final boolean showDetails;
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    /**
     * Default-argument bridge: bit 1 of defaultsMask replaces showDetails with false, and bit 2
     * replaces imageLoader with null; mask 3 gives (false, null), and mask 0 keeps both arguments.
     */
    public ProviderListAdapter(boolean showDetails, Function3 imageLoader, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : showDetails, (defaultsMask & 2) != 0 ? null : imageLoader);
    }

    public ProviderListAdapter(boolean showDetails, Function3<? super String, ? super Integer, ? super ImageView, Unit> imageLoader) {
        super(SingleChoiceItem.class);
        this.showDetails = showDetails;
        // The cast only narrows the wildcard type; this class never calls the loader itself and
        // only passes it on to holders.
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) imageLoader;
    }

    @Override
    public boolean isSameItem(SingleChoiceItem oldItem, SingleChoiceItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.h(), newItem.h()) && Intrinsics.areEqual(oldItem.g(), newItem.g());
    }

    @Override
    public void bindItem(SingleChoiceViewHolder holder, SingleChoiceItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, showDetails);
    }

    @Override
    public SingleChoiceViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SingleChoiceViewHolder(parent, imageLoader);
    }
}
