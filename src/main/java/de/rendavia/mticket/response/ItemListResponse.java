package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data object holding a result code and a list of items.
 * The item list may be null.
 */
public class ItemListResponse extends AbstractOptions {

    @RecentlyNonNull
    public static final Parcelable.Creator<ItemListResponse> CREATOR = new ResponseParcelCreator();

    private final int code;
    private List<ParcelableRecord> items;

    /**
     * @param code the result code
     * @param items list with the item models
     */
    public ItemListResponse(final int code, final List<ParcelableRecord> items) {
        this.code = code;
        this.items = items;
    }

    public final void addItem(@RecentlyNonNull final ParcelableRecord item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull final Parcel parcel, final int i) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, code);
        SafeParcelWriter.writeTypedList(parcel, 2, items, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public final int getCode() {
        return code;
    }

    @RecentlyNullable
    public final List<ParcelableRecord> getItems() {
        return items;
    }
}
