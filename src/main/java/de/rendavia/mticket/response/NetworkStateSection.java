/*
 * RecyclerView section that shows a single offline row while the NetworkMonitor reports no
 * connection. setListener stores the adapter and subscribes to the monitor, and onStop drops both,
 * so the two calls bracket the section's active period. Any connectivity change is forwarded to
 * the stored adapter as dismiss.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class NetworkStateSection implements RecyclerDataSource, BooleanStateListener {
    private final NetworkMonitor networkStateReceiver;
    private Dismissible adapter;

    public NetworkStateSection(NetworkMonitor networkStateReceiver) {
        Intrinsics.checkNotNullParameter(networkStateReceiver, "networkStateReceiver");
        this.networkStateReceiver = networkStateReceiver;
    }

    @Override
    public void onStop() {
        this.adapter = null;
        this.networkStateReceiver.removeListener(this);
    }

    @Override
    public List<ItemDiffAdapter<? extends Object, ? extends RecyclerView.ViewHolder>> getDelegates() {
        return CollectionUtils.listOfElement(new NetworkStateDelegate());
    }

    @Override
    public List<Object> getItems() {
        // Yields an empty list when connected and a one-element list holding OfflineItem
        // otherwise.
        return CollectionUtilsKt.plusIf(CollectionUtils.emptyMutableList(), !this.networkStateReceiver.isConnected(), NetworkStateDelegate.OfflineItem.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public void onStateChanged(boolean available) {
        Dismissible dismissible = this.adapter;
        if (dismissible != null) {
            dismissible.dismiss();
        }
    }

    @Override
    public void setListener(Dismissible adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.networkStateReceiver.addListener(this);
    }
}
