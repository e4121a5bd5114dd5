package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space after each item of a horizontal list, as {@link SpacingItemDecoration} does below the
 * items of a vertical one: a non-null override, else two spacing units.
 */
public final class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpacingItemDecoration(Context context, Integer overrideSpacing) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacing = overrideSpacing != null ? overrideSpacing.intValue() : DimensionUtils.pixelSize(context, 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        outRect.set(0, 0, this.spacing, 0);
    }
}
