/*
 * Adapter for a list row whose only behavior is a click on its about text, which runs the callback
 * held by the row's item. AboutItem carries that callback, the adapter creates an AboutViewHolder
 * for each row and forwards each bind to it, and the holder wires the callback to the clicked
 * view. Any two items count as the same item, so only equals, which compares the callbacks, can
 * tell two rows apart.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AboutAdapter extends ItemDiffAdapter<AboutAdapter.AboutItem, AboutAdapter.AboutViewHolder> {

    public AboutAdapter() {
        // Hands the item class to the base adapter, which is typed on AboutItem and
        // AboutViewHolder.
        super(AboutItem.class);
    }

    @Override
    public void bindItem(AboutAdapter.AboutViewHolder holder, AboutAdapter.AboutItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public AboutAdapter.AboutViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AboutAdapter.AboutViewHolder(parent);
    }

    @Override
    public boolean isSameItem(AboutAdapter.AboutItem oldItem, AboutAdapter.AboutItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Returns true for any pair of items, whatever their callbacks hold.
        return true;
    }

    public static final class AboutItem {
        private final Function0<Unit> aboutClick;

        public AboutItem(Function0<Unit> aboutClick) {
            Intrinsics.checkNotNullParameter(aboutClick, "aboutClick");
            this.aboutClick = aboutClick;
        }

        public final Function0<Unit> getAboutClick() {
            return aboutClick;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AboutAdapter.AboutItem)) {
                return false;
            }
            AboutAdapter.AboutItem aboutItem = (AboutAdapter.AboutItem) obj;
            // Two items are equal exactly when their callbacks compare equal, since the callback
            // is the item's only state.
            if (!Intrinsics.areEqual(this.aboutClick, aboutItem.aboutClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.aboutClick.hashCode();
        }

        @Override
        public String toString() {
            return "Item(aboutClick=" + this.aboutClick + ")";
        }
    }

    public final class AboutViewHolder extends RecyclerView.ViewHolder {

        public AboutViewHolder(ViewGroup viewGroup) {
            // Java requires the super call first, so the layout is inflated from viewGroup before
            // viewGroup is checked on the next line.
            super(ViewGroupKt.inflateView(viewGroup, R.layout.cell_provider_about, false, 2, null));
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        }

        private static final void onItemClick(AboutAdapter.AboutItem item, View view) {
            Intrinsics.checkNotNullParameter(item, "$item");
            // Runs the callback captured for the item that was bound when this listener was set.
            item.getAboutClick().invoke();
        }

        public final void bind(AboutAdapter.AboutItem item) {
            // The TextView is looked up again on every bind and its listener is replaced, so a
            // recycled holder calls the newly bound item's callback rather than the previous one.
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) itemView.findViewById(R.id.about)).setOnClickListener(view -> onItemClick(item, view));
        }
    }
}
