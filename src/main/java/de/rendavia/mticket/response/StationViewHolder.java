/*
 * Inflates the modal body cell layout under its parent without attaching it. It binds one
 * ModalBodyItem into the cell's body TextView, setting the text, centered or default gravity, and
 * an optional text color.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.modal.R;
import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class StationViewHolder extends RecyclerView.ViewHolder {
    public StationViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflateView(parent, R.layout.modal_cell_body, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * Gravity 17 is Gravity.CENTER and 0 means no gravity. The method returns Unit after applying
     * a color, or null when the item has none, which leaves the TextView's current color
     * unchanged.
     */
    public final Unit bindItem(ModalBodyItemAdapter.ModalBodyItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ((TextView) this.itemView.findViewById(R.id.body)).setText(item.getText());
        ((TextView) this.itemView.findViewById(R.id.body)).setGravity(item.isTextCentered() ? 17 : 0);

        Number color = item.getTextColor();
        if (color == null) {
            return null;
        } else {
            ((TextView) this.itemView.findViewById(R.id.body)).setTextColor(color.intValue());
            return Unit.INSTANCE;
        }

    }
}
