/*
 * Adapter delegate for HomeItemModel entries: it creates a HomeItemViewHolder per row. On each
 * bind it passes the item together with the image loader given at construction.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Delegate that renders image items with the image loader passed in.
 */
@StabilityInferred(parameters = 0)
public final class HomeItemDelegate extends AdapterDelegate<HomeItemModel, HomeItemViewHolder> {

    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public HomeItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> imageLoader) {
        super(HomeItemModel.class);
        // The null check is reported under the name "loadImage", not under the parameter's own
        // name.
        Intrinsics.checkNotNullParameter(imageLoader, "loadImage");
        // Unchecked cast from the wildcard type. It holds because the loader only consumes its
        // three arguments, so a loader that accepts supertypes also accepts these.
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) imageLoader;
    }

    @Override
    public boolean isSameItem(HomeItemModel oldItem, HomeItemModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity ignores title, type, click handler and badge count: two items with equal icon
        // URL, placeholder colour and pulse flag count as the same row.
        return Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && oldItem.getPlaceholderIcon() == newItem.getPlaceholderIcon() && oldItem.getShowPulse() == newItem.getShowPulse();
    }

    @Override
    public void bindItem(HomeItemViewHolder holder, HomeItemModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, this.imageLoader);
    }

    @Override
    public HomeItemViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new HomeItemViewHolder(parent);
    }
}
