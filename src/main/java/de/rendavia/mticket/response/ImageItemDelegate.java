package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Adapter delegate that handles StopGroupedDepartureItem with DepartureMediumViewHolder, passing
 * image loading to the base class.
 */
public final class ImageItemDelegate extends ImageAdapterDelegate<StopGroupedDepartureItem, DepartureMediumViewHolder> {

    public ImageItemDelegate(ComposableFunction3<? super String, ? super Integer, ? super ImageView, qm4> loadImage) {
        super(loadImage, StopGroupedDepartureItem.class);

        bj1.f(loadImage, "loadImage");
    }

    @Override
    public DepartureMediumViewHolder createViewHolder(ViewGroup parent) {
        bj1.f(parent, "parent");
        return new DepartureMediumViewHolder(parent);
    }
}
