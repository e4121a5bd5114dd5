/*
 * Carries an optional colour resource id and a content overlay theme, and hands the theme up to
 * ThemeHolder.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorRes;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorOverlayParams extends ThemeHolder {

    private final Integer color;

    public ColorOverlayParams(Integer num, ColorTheme contentOverlay, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // This is a default-argument bridge. Bit 1 of i turns num into null and bit 2 replaces
        // contentOverlay with ColorTheme.Contrast, so mask 3 yields (null, Contrast).
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? ColorTheme.Contrast : contentOverlay);
    }

    public ColorOverlayParams(@ColorRes Integer num, ColorTheme contentOverlay) {
        // super receives contentOverlay before the null check below runs.
        super(contentOverlay, null);
        Intrinsics.checkNotNullParameter(contentOverlay, "contentOverlay");
        this.color = num;
    }

    public ColorOverlayParams() {
        // Mask 3 applies both defaults, giving no colour and the Contrast theme.
        this(null, null, 3, null);
    }

    public final Integer getColor() {
        return this.color;
    }
}
