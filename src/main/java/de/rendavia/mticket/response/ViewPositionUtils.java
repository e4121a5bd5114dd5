/*
 * Static helpers for map screens: a shared easing interpolator, the centre of a map's padded
 * content area in another view's coordinates, and a way to run a Kotlin function when a
 * ViewPropertyAnimator finishes. The public methods only forward to private helpers.
 */
package de.rendavia.mticket.response;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.vallato.map.MapView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewPositionUtils {

    /**
     * AccelerateDecelerateInterpolator keeps no per-animation state, so one instance serves every
     * caller.
     */
    private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public static final AccelerateDecelerateInterpolator getInterpolator() {
        return interpolator;
    }

    public static final Point getMapCenter(MapView mapView, View view) {
        return calculateMapCenter(mapView, view);
    }

    /**
     * setListener replaces any listener already set on the animator; Android animators also call
     * onAnimationEnd after a cancel, so the function runs then too.
     */
    public static final void setOnAnimationEnd(ViewPropertyAnimator viewPropertyAnimator, Function0 valueProvider) {
        addEndListener(viewPropertyAnimator, valueProvider);
    }

    // Center of the map's padded content area, moved from the map's window position into the view's coordinates.
    private static final Point calculateMapCenter(MapView mapView, View view) {
        // getLocationInWindow fills index 0 with x and index 1 with y; the halving below uses
        // integer division, so a content width of 341 gives 170.
        int[] iArr = {0, 0};
        mapView.getLocationInWindow(iArr);
        int[] iArr2 = {0, 0};
        view.getLocationInWindow(iArr2);
        // Example: width 400 with left padding 20 and right padding 40 gives x = 20 + 340 / 2 =
        // 190. A map at window y 300 and a view at window y 100 add 200 to y.
        return minus(plus(new Point(mapView.getContentPaddingLeft() + ((mapView.getWidth() - mapView.getContentPaddingLeft() - mapView.getContentPaddingRight()) / 2), mapView.getContentPaddingTop() + ((mapView.getHeight() - mapView.getContentPaddingTop() - mapView.getContentPaddingBottom()) / 2)), iArr), iArr2);
    }

    /**
     * Both offsets return a new Point and leave the argument unchanged.
     */
    private static final Point plus(Point point, int[] iArr) {
        return new Point(point.x + iArr[0], point.y + iArr[1]);
    }

    private static final Point minus(Point point, int[] iArr) {
        return new Point(point.x - iArr[0], point.y - iArr[1]);
    }

    private static final void addEndListener(ViewPropertyAnimator viewPropertyAnimator, Function0<Unit> valueProvider) {
        viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                valueProvider.invoke();
            }
        });
    }
}
