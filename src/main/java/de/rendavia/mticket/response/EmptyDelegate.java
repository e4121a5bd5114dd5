/*
 * Shows a TextMessage as a single list row by inflating the pt_no_departures layout and writing
 * the message text into its title view. The adapter framework calls createViewHolder, then
 * bindItem for each item, and uses isSameItem to match old items with new ones.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.pt.R;

public final class EmptyDelegate extends AdapterDelegate<TextMessage, EmptyDelegate.NoDeparturesViewHolder> {

    public static final class NoDeparturesViewHolder extends RecyclerView.ViewHolder {
        public NoDeparturesViewHolder(ViewGroup viewGroup) {
            super(ViewGroupExtensions.inflate(viewGroup, R.layout.pt_no_departures, false, 2, null));
        }

        public final void bind(TextMessage item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) this.itemView.findViewById(R.id.title)).setText(item.getText());
        }
    }

    public EmptyDelegate() {
        // Registers TextMessage as the item class this delegate handles.
        super(TextMessage.class);
    }

    @Override
    public boolean isSameItem(TextMessage oldItem, TextMessage newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items count as the same when their texts are equal, compared null-safely, so two
        // distinct messages with identical text are treated as one item.
        return Intrinsics.areEqual(oldItem.getText(), newItem.getText());
    }

    @Override
    public void bindItem(NoDeparturesViewHolder holder, TextMessage item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public NoDeparturesViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NoDeparturesViewHolder(parent);
    }
}
