/*
 * Measures a cell layout at an exact width and an unspecified height (spec 0), then returns the
 * measured width of its badges container, which must be a FlexboxLayout.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.ui.R;

public class CellBadgeMeasurer {
    private final View cellLayout;

    public CellBadgeMeasurer(View view) {
        Intrinsics.checkNotNullParameter(view, "cellLayout");
        this.cellLayout = view;
    }

    public final int measureBadgesWidth(int badgeWidth) {
        this.cellLayout.measure(View.MeasureSpec.makeMeasureSpec(badgeWidth, View.MeasureSpec.EXACTLY), 0);
        return ((FlexboxLayout) this.cellLayout.findViewById(R.id.badges_container)).getMeasuredWidth();
    }
}
