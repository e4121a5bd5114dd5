/*
 * Measures how tall a disruption row will be at a given width. It binds the disruption into one
 * reused view holder and measures that holder's item view outside any layout pass.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;

import com.vallato.core.model.Disruption;

public final class DisruptionMeasurer {
    private final DisruptionAdapter.DisruptionViewHolder viewHolder;

    public DisruptionMeasurer(ViewGroup parent) {
        Intrinsics.f(parent, "parent");
        this.viewHolder = new DisruptionAdapter.DisruptionViewHolder(parent);
    }

    public final int measureHeight(Disruption disruption, int width) {
        Intrinsics.f(disruption, "disruption");
        this.viewHolder.bindDisruption(disruption);
        // The width is fixed exactly. A height spec of 0 is UNSPECIFIED mode, so the view takes as
        // much height as its content needs. Each call rebinds the shared holder, so the result
        // reflects only the latest disruption.
        this.viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
        return this.viewHolder.itemView.getMeasuredHeight();
    }
}
