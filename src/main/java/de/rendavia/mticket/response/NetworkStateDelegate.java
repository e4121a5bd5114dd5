/*
 * Adapter delegate for the offline row: it builds a plain TextView with the offline banner string,
 * binds nothing per item because the row carries no data, and treats any two offline items as the
 * same.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.R;

/**
 * Shows the offline row that NetworkStateSection puts in its list while the device has no
 * connection.
 */
public final class NetworkStateDelegate extends ItemDiffAdapter<NetworkStateDelegate.OfflineItem, RecyclerView.ViewHolder> {

    /** The single offline row. */
    public static final class OfflineItem {
        /**
         * With a private constructor this is the only OfflineItem, so every offline row in a list
         * is this object.
         */
        public static final OfflineItem INSTANCE = new OfflineItem();

        private OfflineItem() {
        }
    }

    public NetworkStateDelegate() {
        super(OfflineItem.class);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The text is set once at creation, which is why bindItem has nothing to change when the
        // holder is reused.
        TextView text = new TextView(parent.getContext());
        text.setText(R.string.OFFLINE_BANNER_TEXT);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, OfflineItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public boolean isSameItem(OfflineItem oldItem, OfflineItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // OfflineItem has no fields and one instance, so old and new always describe the same row.
        return true;
    }
}
