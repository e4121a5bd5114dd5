/*
 * Builds a CellBadgeMeasurer whose item view is the pt_cell_stop_large layout, inflated for the
 * given parent.
 */
package de.rendavia.mticket.response;

import android.view.ViewGroup;

import com.vallato.ui.R;

public final class LargeStopViewHolder extends CellBadgeMeasurer {

    public LargeStopViewHolder(ViewGroup parent) {
        super(ViewGroupKt.inflate(parent, R.layout.pt_cell_stop_large, false, 2, null));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }
}
