package de.rendavia.mticket.response;

import android.view.View;

public final class ScreenWidthUtils {
    /**
     * Scales dp by the display density of the view's resources. For example, 8dp at density 2.0
     * gives 16px.
     */
    public static final float dpToPx(View view, float dp) {
        return scaleByDensity(view, dp);
    }

    private static final float scaleByDensity(View view, float dp) {
        return view.getResources().getDisplayMetrics().density * dp;
    }
}
