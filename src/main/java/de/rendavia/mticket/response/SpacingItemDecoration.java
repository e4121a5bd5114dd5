/*
 * RecyclerView decoration that adds space only below each item, sized per view. An override passed
 * to the constructor applies to every item; otherwise a CellLayoutV2 with its divider on gets the
 * divider spacing, a Label the label spacing, and every other view the default.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallato.ui.atom.Label;
import com.vallato.ui.molecule.CellLayoutV2;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int defaultSpacing;
    private final int dividerSpacing;
    private final int labelSpacing;
    private final Integer overrideSpacing;

    public SpacingItemDecoration(Context context, Integer overrideSpacing) {
        Intrinsics.f(context, "context");
        this.overrideSpacing = overrideSpacing;
        // The three sizes are resolved to pixels once here, so getItemOffsets does no conversion
        // per item.
        this.defaultSpacing = DimensionUtils.pixelSize(context, 2);
        this.dividerSpacing = DimensionUtils.pixelSize(context, 4);
        this.labelSpacing = DimensionUtils.pixelSize(context, 3);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.f(outRect, "outRect");
        Intrinsics.f(view, "view");
        Intrinsics.f(parent, "parent");
        Intrinsics.f(state, "state");
        int spacing = this.defaultSpacing;
        Integer override = this.overrideSpacing;
        if (override == null) {
            // The divider check comes first; a CellLayoutV2 with its divider off is not a Label,
            // so it keeps defaultSpacing like any other view.
            if (view instanceof CellLayoutV2 ? ((CellLayoutV2) view).getDividerEnabled() : false) {
                spacing = this.dividerSpacing;
            } else if (view instanceof Label) {
                spacing = this.labelSpacing;
            }
        } else {
            spacing = override.intValue();
        }
        outRect.set(0, 0, 0, spacing);
    }
}
