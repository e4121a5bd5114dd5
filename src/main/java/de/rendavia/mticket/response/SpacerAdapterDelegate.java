/*
 * Adapter delegate that shows each SharedHolder item as an empty Space that is full-width and one
 * pixel tall. Binding has nothing to set, and two items count as the same when they are equal.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerAdapterDelegate extends AdapterDelegate<SharedHolder, SpacerAdapterDelegate.SpacerViewHolder> {

    public SpacerAdapterDelegate() {
        super(SharedHolder.class);
    }

    @Override
    public SpacerViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SpacerViewHolder(parent);
    }

    @Override
    public void bindItem(SpacerViewHolder holder, SharedHolder item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Nothing to bind, because the view shows no data; only the arguments are checked.
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public boolean isSameItem(SharedHolder oldItem, SharedHolder newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Uses equals, which falls back to reference identity unless SharedHolder overrides it.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public static final class SpacerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built from the parent's context so the Space gets the parent's theme and resources.
         */
        private static Space createSpace(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Space space = new Space(parent.getContext());
            // The height is 1 pixel.
            space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return space;
        }

        public SpacerViewHolder(ViewGroup parent) {
            // The view has to exist before the super call, so a static helper builds it inline.
            super(createSpace(parent));
        }
    }
}
