/*
 * A view holder built by inflating the medium stop cell layout for the given parent and passing
 * that view to its base class.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.ui.R;

public final class StopMediumViewHolder2 extends CellBadgeMeasurer {
    public StopMediumViewHolder2(ViewGroup parent) {
        super(ViewGroupKt.inflateView$default(parent, R.layout.pt_cell_stop_medium, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
