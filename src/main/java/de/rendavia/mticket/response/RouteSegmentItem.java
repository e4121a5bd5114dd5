/*
 * Holds the unchangeable display data for one route segment badge, with one getter per field and
 * no other logic. The first constructor passes text, icon, colorStack and contentDescription to
 * Intrinsics.checkNotNullParameter, which throws on null, and then stores every value. The second
 * constructor takes a bitmask and a DefaultConstructorMarker, swaps each masked argument for its
 * default, and delegates to the first.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One badge of a route result row: a segment (line, walk, vehicle) or the wait between two, with
 * its colours, text, icons and the text a screen reader says for it.
 */
public final class RouteSegmentItem {
    private final int color;
    private final Integer accentColor;
    private final String text;
    private final boolean hasTextLimit;
    private final String icon;
    private final String textIcon;
    private final Integer superscriptIcon;
    /**
     * colorStack keeps the caller's list reference without a copy, so if that list is mutable,
     * later changes to it show through getColorStack.
     */
    private final List<Integer> colorStack;
    private final String contentDescription;
    private final boolean reduceMargins;
    private final boolean isFirst;

    public RouteSegmentItem(@ColorInt int color, @ColorInt Integer accentColor, String text, boolean hasTextLimit, String icon, String textIcon,
            @DrawableRes Integer superscriptIcon, List<Integer> colorStack, String contentDescription, boolean reduceMargins, boolean isFirst) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(colorStack, "colorStack");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.color = color;
        this.accentColor = accentColor;
        this.text = text;
        this.hasTextLimit = hasTextLimit;
        this.icon = icon;
        this.textIcon = textIcon;
        this.superscriptIcon = superscriptIcon;
        this.colorStack = colorStack;
        this.contentDescription = contentDescription;
        this.reduceMargins = reduceMargins;
        this.isFirst = isFirst;
    }

    /**
     * Bit i of mask leaves the i-th argument at its default: no accent colour, text icon or
     * superscript icon, an empty colour stack, full margins, not the first.
     */
    public RouteSegmentItem(int color, Integer accentColor, String text, boolean hasTextLimit, String icon, String textIcon, Integer superscriptIcon,
            List<Integer> colorStack, String contentDescription, boolean reduceMargins, boolean isFirst, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 | 128 = 130 leaves accentColor null and colorStack empty, and every
        // other argument is used as passed. Bits 1, 4, 8, 16 and 256 (color, text, hasTextLimit,
        // icon, contentDescription) are never tested, so those arguments always pass through
        // unchanged.
        this(color, (mask & 2) != 0 ? null : accentColor, text, hasTextLimit, icon, (mask & 32) != 0 ? null : textIcon,
                (mask & 64) != 0 ? null : superscriptIcon, (mask & 128) != 0 ? CollectionUtils.<Integer>emptyList() : colorStack, contentDescription,
                (mask & 512) != 0 ? false : reduceMargins, (mask & 1024) != 0 ? false : isFirst);
    }

    public final int getColor() {
        return this.color;
    }

    public final Integer getAccentColor() {
        return this.accentColor;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getHasTextLimit() {
        return this.hasTextLimit;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getTextIcon() {
        return this.textIcon;
    }

    public final Integer getSuperscriptIcon() {
        return this.superscriptIcon;
    }

    public final List<Integer> getColorStack() {
        return this.colorStack;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final boolean getReduceMargins() {
        return this.reduceMargins;
    }

    /**
     * The boolean getters differ in naming: this one is isFirst, while the other two are
     * getHasTextLimit and getReduceMargins.
     */
    public final boolean isFirst() {
        return this.isFirst;
    }
}
