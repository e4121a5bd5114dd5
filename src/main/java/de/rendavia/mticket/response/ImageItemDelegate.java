/*
 * Adapter delegate for StopGroupedDepartureItem rows. It passes the image-loading callback and the
 * item class to ImageAdapterDelegate, and createViewHolder builds a DepartureMediumViewHolder from
 * the parent group for each new row.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageItemDelegate extends ImageAdapterDelegate<StopGroupedDepartureItem, DepartureMediumViewHolder> {

    public ImageItemDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage) {
        super(loadImage, StopGroupedDepartureItem.class);

        Intrinsics.f(loadImage, "loadImage");
    }

    @Override
    public DepartureMediumViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        return new DepartureMediumViewHolder(parent);
    }
}
