package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.R;

@StabilityInferred(parameters = 0)
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(ViewGroup parent) {
        // Inflated without attaching; the RecyclerView attaches the item view itself.
        super(ViewGroupKt.inflateView$default(parent, R.layout.modal_cell_header, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * Shows the item's text in the heading, centered when the item asks for it.
     *
     * @param titleModelItem Object with a text for displaying.
     */
    public final void bind(TitleModel.TitleModelItem titleModelItem) {
        Intrinsics.checkNotNullParameter(titleModelItem, "item");

        ((TextView) itemView.findViewById(R.id.heading)).setText(titleModelItem.getText());
        ((TextView) itemView.findViewById(R.id.heading)).setGravity(titleModelItem.isTextCentered() ? 17 : 0);
    }

    /** The modal's heading: the same text and centering as a {@link TitleModel.TitleModelItem}. */
    public final void bind(ModalHeaderAdapter.ModalHeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) itemView.findViewById(R.id.heading)).setText(item.getText());
        ((TextView) itemView.findViewById(R.id.heading)).setGravity(item.getTextCentered() ? 17 : 0);
    }
}
