/*
 * Inflates the cell_image layout under the given parent, and on each bind hands the url and the
 * row's image view to the caller's loadImage function.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Row of ImageItemDelegate3: one image, loaded from its url by the adapter's loadImage function
 * in its own colours.
 */
public final class ImageItemViewHolder extends RecyclerView.ViewHolder {

    public ImageItemViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.cell_image, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public final void bind(String imageUrl, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        // The Integer slot is passed as null, so no size goes to the loader; the image view is
        // looked up again on each bind.
        loadImage.invoke(imageUrl, null, (ImageView) this.itemView.findViewById(R.id.image));
    }
}
