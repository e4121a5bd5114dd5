/*
 * A diffing list delegate for NavigatingItem rows. It creates a CellNavigatingViewHolder for each
 * row and binds every item together with the single image loader passed to the constructor. That
 * loader takes a String, an Integer and the target ImageView. Two rows count as the same row when
 * their texts read the same.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NavigatingItemDelegate extends ItemDiffAdapter<NavigatingItem, CellNavigatingViewHolder> {
    private final Function3<String, Integer, ImageView, Unit> imageLoader;

    public NavigatingItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> imageLoader) {
        super(NavigatingItem.class);
        // The unchecked cast only narrows the declared wildcard types. Generics are erased, so
        // nothing is checked at runtime.
        this.imageLoader = (Function3<String, Integer, ImageView, Unit>) imageLoader;
    }

    @Override
    public CellNavigatingViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CellNavigatingViewHolder(parent);
    }

    @Override
    public void bindItem(CellNavigatingViewHolder holder, NavigatingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item, imageLoader);
    }

    @Override
    public boolean isSameItem(NavigatingItem oldItem, NavigatingItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The texts are compared by their toString results, so two texts of different types that
        // produce the same characters count as the same row.
        return Intrinsics.areEqual(oldItem.getText().toString(), newItem.getText().toString());
    }
}
