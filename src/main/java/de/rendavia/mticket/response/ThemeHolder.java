/*
 * Abstract base storing a ColorTheme for subclasses, defaulting to Contrast through the masked
 * constructor.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ThemeHolder {
    private final ColorTheme theme;

    private ThemeHolder(ColorTheme theme) {
        this.theme = theme;
    }

    public final ColorTheme getTheme() {
        return this.theme;
    }

    public ThemeHolder(ColorTheme theme, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 set ignores the given theme: mask 1 yields Contrast, mask 0 keeps theme.
        this((mask & 1) != 0 ? ColorTheme.Contrast : theme, null);
    }

    public ThemeHolder(ColorTheme theme, DefaultConstructorMarker marker) {
        this(theme);
    }
}
