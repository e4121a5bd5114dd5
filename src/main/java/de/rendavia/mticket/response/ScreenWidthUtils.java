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

    /**
     * A width given in dp, such as the screen's smallest width, in pixels.
     */
    public static final float availableWidth(View view, int widthDp) {
        return scaleByDensity(view, widthDp);
    }

    private static final float scaleByDensity(View view, float dp) {
        return view.getResources().getDisplayMetrics().density * dp;
    }
}
