/*
 * Wraps a Context in a Material theme overlay read from view attributes. The overlay id comes from
 * the materialThemeOverlay attribute, using the given default attribute and style. A new
 * ContextThemeWrapper is created only when that id is non-zero and differs from the context's
 * current theme. Any explicit theme attribute is then applied on top of the overlay.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeUtils {
    /**
     * The index order matters, because readThemeOverride prefers the value at index 0 over
     * R.attr.theme at index 1.
     */
    private static final int[] themeAttrs = {16842752, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    @StyleRes
    private static int readThemeOverride(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The TypedArray is recycled only after both ids are read, since it must not be used after
        // recycle.
        obtainStyledAttributes.recycle();
        // An id of 0 means unset. For example, if only R.attr.theme is set, its id is returned,
        // and if neither is set, the result is 0.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    @StyleRes
    private static int readOverlayThemeId(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i, @StyleRes int i2) {
        // The default attribute i and style i2 are consulted when the attribute set does not
        // define the overlay.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i, @StyleRes int i2) {
        int readOverlayThemeId = readOverlayThemeId(context, attributeSet, i, i2);
        boolean z = false;
        // The check avoids wrapping a context again with the overlay it already uses. It only
        // recognizes the appcompat ContextThemeWrapper.
        boolean z2 = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readOverlayThemeId;
        if (readOverlayThemeId != 0 && !z2) {
            z = true;
        }
        if (z) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, readOverlayThemeId);
            // The override is read from the original context and applied with force set to true,
            // so its values replace those of the overlay.
            int readThemeOverride = readThemeOverride(context, attributeSet);
            if (readThemeOverride != 0) {
                contextThemeWrapper.getTheme().applyStyle(readThemeOverride, true);
            }
            return contextThemeWrapper;
        }
        // Returned unchanged when there is no overlay or the overlay is already applied.
        return context;
    }
}
