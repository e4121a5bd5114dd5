/*
 * Shows image cells in a RecyclerView through an adapter delegate, where each ImageItem carries an
 * optional drawable resource id and an optional URL. createViewHolder inflates the cell layout and
 * hands the shared AppImageLoader to the holder. bindItem passes the item to the holder's bind.
 * isSameItem compares both fields to decide whether two items are the same entry.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageAdapter extends AdapterDelegate<ImageAdapter.ImageItem, ImageAdapter.ImageViewHolder> {
    private final AppImageLoader imageLoader;

    public static final class ImageItem {
        private final Integer image;
        private final String url;

        public ImageItem(String url, @DrawableRes Integer image) {
            this.url = url;
            this.image = image;
        }

        /**
         * Default-argument constructor: when bit 2 of the mask is set, the image argument is
         * dropped and null is used instead, so the item carries only a URL.
         */
        public ImageItem(String str, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(str, (i & 2) != 0 ? null : num);
        }

        public final Integer getImage() {
            return this.image;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageItem)) {
                return false;
            }
            ImageItem imageItem = (ImageItem) obj;
            return Intrinsics.areEqual(this.url, imageItem.url) && Intrinsics.areEqual(this.image, imageItem.image);
        }

        @Override
        public int hashCode() {
            String str = this.url;
            // Combines the fields with factor 31 and counts a null field as 0. For example, a null
            // url and image 5 give 0 * 31 + 5 = 5.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            Integer num = this.image;
            return hashCode + (num != null ? num.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Item(url=" + this.url + ", image=" + this.image + ')';
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final AppImageLoader imageLoader;

        public ImageViewHolder(ViewGroup parent, AppImageLoader imageLoader) {
            // Inflates the cell_image layout for the given parent as the holder's item view.
            super(ViewGroupKt.inflateView$default(parent, R.layout.cell_image, false, 2, null));
            Intrinsics.checkNotNullParameter(ImageAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(imageLoader, "appImageLoader");
            this.imageLoader = imageLoader;
        }

        /**
         * When both fields are set, the resource is applied first and the URL request then targets
         * the same ImageView. The method returns Unit only when a URL load was started and returns
         * null otherwise.
         */
        public final Unit bind(ImageItem data) {
            Unit unit;
            Intrinsics.checkNotNullParameter(data, "data");
            View itemView = this.itemView;
            Integer image = data.getImage();
            // A null image leaves the view's current drawable untouched, so a recycled holder may
            // still show an earlier image when only a URL is given.
            if (image != null) {
                ((ImageView) itemView.findViewById(R.id.image)).setImageResource(image.intValue());
            }
            if (data.getUrl() != null) {
                AppImageLoader.ImageRequestBuilder request = this.imageLoader.loadUrl(data.getUrl());
                ImageView imageView = itemView.findViewById(R.id.image);
                Intrinsics.checkNotNullExpressionValue(imageView, "image");
                request.intoView(imageView);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            return unit;
        }
    }

    public ImageAdapter(AppImageLoader appImageLoader) {
        super(ImageItem.class);
        Intrinsics.checkNotNullParameter(appImageLoader, "appImageLoader");
        this.imageLoader = appImageLoader;
    }

    @Override
    public boolean isSameItem(ImageItem oldItem, ImageItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identity is the pair of url and image, the same fields equals compares, so a change in
        // either field counts as a different item.
        return Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl()) && Intrinsics.areEqual(oldItem.getImage(), newItem.getImage());
    }

    @Override
    public void bindItem(ImageViewHolder holder, ImageItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ImageViewHolder(parent, this.imageLoader);
    }
}
