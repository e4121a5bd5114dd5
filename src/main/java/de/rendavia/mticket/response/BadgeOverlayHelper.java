/*
 * Attaches badge drawables to views and converts badge sets to and from their saved state. attach
 * and detach place a NavBadge either as the foreground of a custom FrameLayout parent or in the
 * view's overlay, and useOverlayFallback decides which path is allowed on old API levels.
 * updateBounds sizes the badge to the view's drawing rect before it is anchored. createDrawables
 * and saveState map between a SparseArray of badges and a BadgeStateArray keyed by the same ids.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeOverlayHelper {
    // View overlays are unavailable before API 18, so a custom badge parent is required there.
    public static final boolean useOverlayFallback;
    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            useOverlayFallback = true;
        } else {
            useOverlayFallback = false;
        }
    }

    /**
     * Bounds are updated first so the badge covers the view's drawing rect before it is shown. A
     * custom parent on the badge takes priority; without one, the fallback path throws
     * IllegalArgumentException because no overlay exists there.
     */
    public static void attach(@NonNull NavBadge badgeDrawable, @NonNull View view,
                              @Nullable FrameLayout customBadgeParent) {
        updateBounds(badgeDrawable, view, customBadgeParent);
        if (badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(badgeDrawable);
        } else if (useOverlayFallback) {
            throw new IllegalArgumentException("Trying to reference null customBadgeParent");
        } else {
            view.getOverlay().add(badgeDrawable);
        }
    }

    /**
     * A null badge is a no-op. Removal uses the same parent-or-overlay choice as attach, so a
     * badge must be detached through the path it was attached by.
     */
    public static void detach(@Nullable NavBadge badgeDrawable, @NonNull View view) {
        if (badgeDrawable == null) {
            return;
        }
        if (useOverlayFallback || badgeDrawable.getCustomBadgeParent() != null) {
            badgeDrawable.getCustomBadgeParent().setForeground(null);
        } else {
            view.getOverlay().remove(badgeDrawable);
        }
    }

    /**
     * Copies the view's drawing rect, in the view's own coordinates, into the badge bounds and
     * then anchors the badge to the view and the optional custom parent.
     */
    public static void updateBounds(
            @NonNull NavBadge badgeDrawable, @NonNull View view,
            @Nullable FrameLayout customBadgeParent) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        badgeDrawable.setBounds(rect);
        badgeDrawable.anchorTo(view, customBadgeParent);
    }

    /**
     * Rebuilds one NavBadge per entry and keeps each key. Any null saved state throws
     * IllegalArgumentException, so a partly filled parcel is rejected rather than skipped; an
     * empty parcel yields an empty array.
     */
    @NonNull
    public static SparseArray<NavBadge> createDrawables(@Nullable Context context, @NonNull BadgeStateArray parcel) {
        SparseArray<NavBadge> badgeDrawables = new SparseArray<>(parcel.size());
        for (int i = 0; i < parcel.size(); i++) {
            int id = parcel.keyAt(i);
            NavBadge.SavedState savedState = (NavBadge.SavedState) parcel.valueAt(i);
            if (savedState == null) {
                throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
            }
            badgeDrawables.put(id, NavBadge.restore(context, savedState));
        }
        return badgeDrawables;
    }

    /**
     * Inverse of createDrawables: stores each badge's saved state under its key, and a null badge
     * throws IllegalArgumentException.
     */
    @NonNull
    public static BadgeStateArray saveState(@NonNull SparseArray<NavBadge> badgeDrawables) {
        BadgeStateArray parcel = new BadgeStateArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int key = badgeDrawables.keyAt(i);
            NavBadge badgeDrawable = badgeDrawables.valueAt(i);
            if (badgeDrawable == null) {
                throw new IllegalArgumentException("badgeDrawable cannot be null");
            }
            parcel.put(key, badgeDrawable.getSavedState());
        }
        return parcel;
    }

    /**
     * Float edges are cast to int, which truncates toward zero. Example: center (10, 20) with half
     * sizes 4.5 and 3 gives left 5, top 17, right 14, bottom 23.
     */
    public static void setRectAroundCenter(
            @NonNull Rect rect,
            float centerX,
            float centerY,
            float halfWidth,
            float halfHeight) {
        rect.set(
                (int) (centerX - halfWidth),
                (int) (centerY - halfHeight), (int) (centerX + halfWidth), (int) (centerY + halfHeight));
    }
}
