package de.rendavia.mticket.response;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Helper for creating tint color filters for drawables.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintUtils {

    /**
     * Create a tint color filter for a {@link Drawable} from a {@link ColorStateList} and
     * {@link PorterDuff.Mode}. If a color filter cannot be created from the given tint list and mode,
     * {@code null} will be returned.
     */
    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable,
                                                         @Nullable ColorStateList tintList, @Nullable PorterDuff.Mode tintMode) {

        // Both a tint list and a mode are required; missing either means no filter rather than a
        // default tint.
        if (tintList == null || tintMode == null) {
            return null;
        }

        // The color follows the drawable's current state, so the filter must be rebuilt when that
        // state changes; unmatched states fall back to transparent.
        final int color = tintList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
