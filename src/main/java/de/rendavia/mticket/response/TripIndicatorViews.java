/*
 * Fills a LinearLayout with one ActiveTripIndicatorView per step in IndicatorData. It removes
 * existing children first, so repeated calls do not stack indicators. Each step's state depends on
 * whether it is the active index, the selected index from getIndex, both, or neither.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.LinearLayout;

import com.vallato.routesearch.R;
import com.vallato.routesearch.navigation.widget.ActiveTripIndicatorView;
import com.vallato.routesearch.navigation.widget.NavigationStepState;

public final class TripIndicatorViews {
    public static final void bindIndicators(LinearLayout linearLayout, IndicatorData indicatorData) {
        NavigationStepState navigationStepState;
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        Intrinsics.checkNotNullParameter(indicatorData, "data");
        // The spacer drawable goes only between
        // indicators and not at either end.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ViewExtensionsKt2.getDrawableRes(linearLayout, R.drawable.space2));
        linearLayout.removeAllViews();
        int totalCount = indicatorData.getTotalCount();
        // With a count of zero or less the layout is left empty after removeAllViews.
        if (totalCount > 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                Integer activeIndex = indicatorData.getActiveIndex();
                // With activeIndex 2 and index 2, step 2 is ACTIVE_SELECTED. With activeIndex 2
                // and index 4, step 2 is ACTIVE, step 4 is SELECTED and the rest are INACTIVE. A
                // null active index rules out ACTIVE and ACTIVE_SELECTED for every step.
                if (activeIndex == null || i != activeIndex.intValue() || i != indicatorData.getIndex()) {
                    Integer currentActiveIndex = indicatorData.getActiveIndex();
                    if (currentActiveIndex != null && i == currentActiveIndex.intValue()) {
                        navigationStepState = NavigationStepState.ACTIVE;
                    } else if (i == indicatorData.getIndex()) {
                        navigationStepState = NavigationStepState.SELECTED;
                    } else {
                        navigationStepState = NavigationStepState.INACTIVE;
                    }
                } else {
                    navigationStepState = NavigationStepState.ACTIVE_SELECTED;
                }
                Context context = linearLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                linearLayout.addView(new ActiveTripIndicatorView(context, null, 0, navigationStepState, 6, null));
                // i2 is the number of views added so far; the loop ends once it reaches
                // totalCount.
                if (i2 >= totalCount) {
                    return;
                }
                i = i2;
            }
        }
    }
}
