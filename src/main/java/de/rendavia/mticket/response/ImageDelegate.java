/*
 * Shows a single drawable as a list cell with an optional bottom padding. The adapter is
 * registered for Item.class. createViewHolder inflates modal_cell_image, and bindItem hands each
 * Item to its ImageViewHolder. ImageViewHolder.bind sets the image resource and applies a 4 dp
 * bottom padding when the item asks for it. Item is a plain value type whose equality covers both
 * fields, and the diffing relies on that.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ImageDelegate extends ItemDiffAdapter<ImageDelegate.Item, ImageDelegate.ImageViewHolder> {
    public ImageDelegate() {
        super(Item.class);
    }

    @Override
    public boolean isSameItem(Item oldItem, Item newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Items carry no separate id, so two items count as the same only when both the drawable
        // and the padding flag match.
        return Intrinsics.b(oldItem, newItem);
    }

    @Override
    public void bindItem(ImageViewHolder holder, Item item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        holder.bind(item);
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new ImageViewHolder(parent);
    }

    @StabilityInferred(parameters = 0)
    public static final class Item {
        private final int image;
        private final boolean bottomPaddingEnabled;

        public Item(@DrawableRes int image, boolean bottomPaddingEnabled) {
            this.image = image;
            this.bottomPaddingEnabled = bottomPaddingEnabled;
        }

        public final boolean isBottomPaddingEnabled() {
            return this.bottomPaddingEnabled;
        }

        public final int getImage() {
            return this.image;
        }

        // Uses true for bottomPaddingEnabled when bit 2 of the mask is set.
        public Item(int image, boolean z, int mask, DefaultConstructorMarker constructorMarker) {
            this(image, (mask & 2) != 0 ? true : z);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            if (this.image != item.image) {
                return false;
            }
            return this.bottomPaddingEnabled == item.bottomPaddingEnabled;
        }

        public int hashCode() {
            // Mixes the same two fields that equals compares, so equal items always hash alike;
            // for example, image 5 with padding gives 5 * 31 + 1 = 156.
            int result = this.image * 31;
            return result + (this.bottomPaddingEnabled ? 1 : 0);
        }

        public String toString() {
            return "Item(image=" + this.image + ", bottomPaddingEnabled=" + this.bottomPaddingEnabled + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(ViewGroup parent) {
            super(ViewGroupKt.inflateView(parent, R.layout.modal_cell_image, false, 2, null));
            Intrinsics.f(parent, "parent");
        }

        public final void bind(Item item) {
            Intrinsics.f(item, "item");
            View view = this.itemView;
            ((ImageView) view.findViewById(R.id.image)).setImageResource(item.getImage());
            ImageView image = view.findViewById(R.id.image);
            Intrinsics.e(image, "image");
            // Converts 4 dp to pixels for this view's density. The 0 branch matters because a
            // recycled holder that was once padded has to lose that padding.
            int bottomPadding = item.isBottomPaddingEnabled() ? DimensionUtils.dpToPx(view, 4) : 0;
            Intrinsics.e(view, "");
            // The padding goes on the inner image view, not on the cell root.
            ViewExtensions.updatePadding(image, 0, 0, 0, bottomPadding, 7, null);
        }
    }
}
