package de.rendavia.mticket.response;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Delegate for the departure rows of one stop, schedule and track (ImageItemDelegate): rows are the
 * same when stop, schedule and track ids match, and each bound holder gets the item with the
 * loadImage function that loads the line badge images.
 */
public abstract class ImageAdapterDelegate<ItemType extends SearchResultSource, ViewHolderType extends RecyclerView.ViewHolder>
        extends AdapterDelegate<ItemType, ViewHolderType> {

    /** A view holder that binds one item and loads its images with loadImage. */
    public interface Binder<ItemType> {
        void bind(ItemType item, Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage);
    }

    private final Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage;

    public ImageAdapterDelegate(Function3<? super String, ? super Integer, ? super ImageView, Unit> loadImage, Class<ItemType> clazz) {
        super(clazz);
        Intrinsics.f(loadImage, "loadImage");
        this.loadImage = loadImage;
    }

    public final Function3<? super String, ? super Integer, ? super ImageView, Unit> getLoadImage() {
        return loadImage;
    }

    @Override
    public boolean isSameItem(ItemType oldItem, ItemType newItem) {
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.b(oldItem.getStop().getId(), newItem.getStop().getId())
                && Intrinsics.b(oldItem.getSchedule().getId(), newItem.getSchedule().getId())
                && Intrinsics.b(oldItem.getTrack().getTrack().getId(), newItem.getTrack().getTrack().getId());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItem(ViewHolderType holder, ItemType item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        if (holder instanceof Binder) {
            ((Binder<ItemType>) holder).bind(item, loadImage);
        }
    }
}
