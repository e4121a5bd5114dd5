/*
 * Carries the data of one summary row as immutable values: the title is required, the icons, value
 * colour and value may be null, and the top padding is a plain int. The second constructor
 * resolves Kotlin-style default arguments from a bit mask and forwards to the first. equals and
 * hashCode use all six fields, so two items with the same content are interchangeable in lists.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of a price summary: a title with an optional leading and trailing icon, a value in an
 * optional colour, and the padding above it in pixels.
 */
public final class SummaryItem {
    private final CharSequence title;
    @DrawableRes
    private final Integer icon;
    @DrawableRes
    private final Integer trailingIcon;
    @ColorInt
    private final Integer valueColor;
    private final CharSequence value;
    private final int topPadding;

    public SummaryItem(CharSequence title, Integer icon, Integer trailingIcon, Integer valueColor, CharSequence value, int topPadding) {
        // Only title is checked here; the icons, colour and value are accepted as null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.valueColor = valueColor;
        this.value = value;
        this.topPadding = topPadding;
    }

    /** Each bit set in mask gives the argument at that position its default (none, or 0). */
    public SummaryItem(CharSequence title, Integer icon, Integer trailingIcon, Integer valueColor, CharSequence value, int topPadding, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not read, so title never takes a default. Example: mask 48 (16 + 32) keeps
        // icon, trailing icon and colour as given, but sets value to null and topPadding to 0.
        this(title,
                (mask & 2) != 0 ? null : icon,
                (mask & 4) != 0 ? null : trailingIcon,
                (mask & 8) != 0 ? null : valueColor,
                (mask & 16) != 0 ? null : value,
                (mask & 32) != 0 ? 0 : topPadding);
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final Integer getTrailingIcon() {
        return this.trailingIcon;
    }

    public final Integer getValueColor() {
        return this.valueColor;
    }

    public final CharSequence getValue() {
        return this.value;
    }

    public final int getTopPadding() {
        return this.topPadding;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SummaryItem)) {
            return false;
        }
        SummaryItem item = (SummaryItem) other;
        return Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.icon, item.icon)
                && Intrinsics.areEqual(this.trailingIcon, item.trailingIcon) && Intrinsics.areEqual(this.valueColor, item.valueColor)
                && Intrinsics.areEqual(this.value, item.value) && this.topPadding == item.topPadding;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals, so equal items hash alike; topPadding is boxed
        // for Objects.hash.
        return Objects.hash(this.title, this.icon, this.trailingIcon, this.valueColor, this.value, this.topPadding);
    }
}
