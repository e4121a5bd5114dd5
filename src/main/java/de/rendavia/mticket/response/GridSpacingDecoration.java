/*
 * Spaces the grid items of a RecyclerView. Only views whose holder is a HomeItemViewHolder get
 * offsets, and their index counts from the first grid item once the items above the grid are
 * subtracted. The first and last rows get edgeSpacing at top and bottom, and later rows get the
 * grid padding above them. That padding is smaller when there are more than three columns. Left
 * and right offsets are split per column so both outer edges get edgeSpacing. Column and item
 * counts are read on every pass, so they may change without a new decoration, but spanCount must
 * stay positive because it divides.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.home.R;

import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int edgeSpacing;
    private final Function0<Integer> gridItemCount;
    private final Function0<Integer> itemAboveGridCount;
    private final int largePadding;
    private final int smallPadding;
    private final Function0<Integer> spanCount;

    public GridSpacingDecoration(Resources resources, int i, Function0<Integer> spanCount, Function0<Integer> itemAboveGridCount, Function0<Integer> gridItemCount) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(spanCount, "spanCount");
        Intrinsics.checkNotNullParameter(itemAboveGridCount, "itemAboveGridCount");
        Intrinsics.checkNotNullParameter(gridItemCount, "gridItemCount");
        this.edgeSpacing = i;
        this.spanCount = spanCount;
        this.itemAboveGridCount = itemAboveGridCount;
        this.gridItemCount = gridItemCount;
        this.smallPadding = resources.getDimensionPixelOffset(R.dimen.home_grid_inside_padding_small);
        this.largePadding = resources.getDimensionPixelOffset(R.dimen.home_grid_inside_padding_large);
    }

    private final int getGridPadding() {
        return this.spanCount.invoke().intValue() > 3 ? this.smallPadding : this.largePadding;
    }

    private final int getBottomOffset(int i) {
        // Rows are compared by integer division: with 2 columns and 5 grid items the last row is
        // (5-1)/2 = 2, so position 4 alone gets the bottom edge.
        return i / this.spanCount.invoke().intValue() == (this.gridItemCount.invoke().intValue() - 1) / this.spanCount.invoke().intValue() ? this.edgeSpacing : 0;
    }

    private final int getTopOffset(int i) {
        return i < this.spanCount.invoke().intValue() ? this.edgeSpacing : getGridPadding();
    }

    private final boolean isDecoratedItem(RecyclerView recyclerView, View view) {
        return recyclerView.getChildViewHolder(view) instanceof HomeItemViewHolder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        if (isDecoratedItem(parent, view)) {
            int position = parent.getChildLayoutPosition(view) - this.itemAboveGridCount.invoke().intValue();
            outRect.top = getTopOffset(position);
            outRect.bottom = getBottomOffset(position);
            int column = position % this.spanCount.invoke().intValue();
            int i = this.edgeSpacing;
            if (i > 0) {
                i -= getGridPadding();
            } else {
                i = 0;
            }
            // Example: spanCount 2, padding 8 and edgeSpacing 16 give i = 8 and a share of
            // (8+16)/2 = 12. Column 0 gets left 16 and right 4, and column 1 gets left 4 and right
            // 16. Both outer edges are 16, the inner gap is 8, and each item loses 20 pixels of
            // width.
            float gridPadding = (getGridPadding() + (i * 2)) / this.spanCount.invoke().floatValue();
            outRect.left = (int) ((getGridPadding() + i) - (column * gridPadding));
            outRect.right = (int) (((column + 1) * gridPadding) - i);
        }
    }
}
