/*
 * Large stop cell holder: it inflates pt_cell_stop_large under the parent and passes that view,
 * cast to CellLayoutV2, to StopCellViewHolder.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.ui.R;
import com.vallato.ui.molecule.CellLayoutV2;

public final class StopLargeViewHolder extends StopCellViewHolder {
    public StopLargeViewHolder(ViewGroup parent) {
        super((CellLayoutV2) ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_stop_large, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
