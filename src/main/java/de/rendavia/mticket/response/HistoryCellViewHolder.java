/*
 * RecyclerView holder that inflates the history invoice cell and fills it from an InvoiceItem.
 * bind sets the body text and icon, and marks the cell clickable only when the item has a click
 * callback. Taps go through onCellClick, which runs that callback if there is one.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.history.R;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HistoryCellViewHolder extends RecyclerView.ViewHolder {

    public HistoryCellViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    private static final void onCellClick(InvoiceItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Function0<Unit> onClick = item.getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }

    }

    public final void bind(InvoiceItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast assumes the inflated layout's root is a CellLayoutV2; any other root type
        // throws ClassCastException here.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) this.itemView;
        ((TextView) cellLayoutV2.findViewById(R.id.body)).setText(item.getText());
        ((Icon) cellLayoutV2.findViewById(R.id.icon)).setImageResource(item.getIcon());
        cellLayoutV2.setClicking(item.getOnClick() != null);
        // The listener is set even when onClick is null; onCellClick then finds no callback and
        // does nothing.
        cellLayoutV2.setOnClickListener((android.view.View.OnClickListener) view -> onCellClick(item, view));

    }

    public HistoryCellViewHolder(ViewGroup parent) {
        this(ViewGroupExtensions.inflate(parent, R.layout.history_cell_history_invoice, false, 2, null));
    }
}
