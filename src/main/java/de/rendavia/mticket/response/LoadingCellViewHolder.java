/*
 * Recycler view holder for a small loading cell that shows a text and a progress indicator. The
 * tint color is resolved once when the holder is built. bind then only sets the cell's body text
 * and applies that color to the progress view.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.Progress;
import com.vallato.ui.molecule.CellLayoutV2;

public final class LoadingCellViewHolder extends RecyclerView.ViewHolder {

    private final int tintColor;

    public LoadingCellViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.tintColor = ViewExtensionsKt2.getColorRes(view, R.color.primary2);
    }

    public final void bind(LoadingCellItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The item view must be a CellLayoutV2; any other root view makes this cast throw.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) this.itemView;
        ((TextView) cellLayoutV2.findViewById(R.id.body)).setText(item.getText());
        ((Progress) cellLayoutV2.findViewById(R.id.progress)).setColor(tintColor);
    }

    /**
     * Convenience constructor that inflates the small loading cell layout into the given parent
     * before delegating.
     */
    public LoadingCellViewHolder(ViewGroup parent) {
        this(ViewGroupExtensions.inflate(parent, R.layout.cell_loading_small, false, 2, null));
    }
}
