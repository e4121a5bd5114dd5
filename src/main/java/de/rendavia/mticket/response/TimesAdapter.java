package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallato.core.model.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * List adapter for departure cells. It passes the image loader and locale to every bound holder.
 */
public final class TimesAdapter extends ItemDiffAdapter<DepartureCellItem, DepartureViewHolder> {

    private final Function3<String, Integer, ImageView, Unit> loadImage;
    private final Locale locale;

    public TimesAdapter(
            final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage,
            final Locale locale) {
        super(DepartureCellItem.class);
        Intrinsics.checkNotNullParameter(loadImage, "loadImage");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.loadImage = (Function3<String, Integer, ImageView, Unit>) loadImage;
        this.locale = locale;
    }

    @Override
    public boolean isSameItem(DepartureCellItem oldItem, DepartureCellItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getDeparture().getSchedule().getId(),
                                   newItem.getDeparture().getSchedule().getId()) && Intrinsics.areEqual(
                oldItem.getDeparture().getTrack().getId(), newItem.getDeparture().getTrack().getId());
    }

    @Override
    public void bindItem(DepartureViewHolder holder, DepartureCellItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The adapter keeps no per-item state. Each bind passes the same loader and locale.
        holder.bind(item, this.loadImage, this.locale);
    }

    @Override
    public DepartureViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DepartureViewHolder(parent);
    }
}
