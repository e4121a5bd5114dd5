/*
 * Immutable value for a list item with a text, a click style, a spacing style and a drawable
 * resource id. It has Kotlin-style equals, hashCode and toString over all four fields. It also has
 * a default-arguments constructor that fills in standard styles.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SoonNavigatingItem {
    private final CharSequence text;
    private final com.vallato.recycler.adapter.ItemClickSource navigatingStyle;
    private final com.vallato.ui.molecule.SpacingStyle spacingStyle;
    private final int iconRes;

    public SoonNavigatingItem(CharSequence text, com.vallato.recycler.adapter.ItemClickSource navigatingStyle, com.vallato.ui.molecule.SpacingStyle spacingStyle, @DrawableRes int iconRes) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(navigatingStyle, "navigatingStyle");
        Intrinsics.checkNotNullParameter(spacingStyle, "spacingStyle");
        this.text = text;
        this.navigatingStyle = navigatingStyle;
        this.spacingStyle = spacingStyle;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final com.vallato.recycler.adapter.ItemClickSource getNavigatingStyle() {
        return this.navigatingStyle;
    }

    public final com.vallato.ui.molecule.SpacingStyle getSpacingStyle() {
        return this.spacingStyle;
    }

    public final CharSequence getText() {
        return this.text;
    }

    /**
     * Bit 2 of mask substitutes ItemClickSource.CLICKING and bit 4 substitutes
     * SpacingStyle.CENTERED. For example, mask 6 replaces both styles, while text and iconRes are
     * always passed through.
     */
    public SoonNavigatingItem(CharSequence text, com.vallato.recycler.adapter.ItemClickSource navigatingStyle, com.vallato.ui.molecule.SpacingStyle spacingStyle, int iconRes, int mask, DefaultConstructorMarker marker) {
        this(text, (mask & 2) != 0 ? com.vallato.recycler.adapter.ItemClickSource.CLICKING : navigatingStyle, (mask & 4) != 0 ? com.vallato.ui.molecule.SpacingStyle.CENTERED : spacingStyle, iconRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoonNavigatingItem)) {
            return false;
        }
        SoonNavigatingItem soonNavigatingItem = (SoonNavigatingItem) other;
        // Relies on the CharSequence's own equals, so a String and a styled text with the same
        // characters may compare unequal.
        if (!Intrinsics.areEqual(this.text, soonNavigatingItem.text)) {
            return false;
        }
        // Reference comparison is used for both style fields.
        if (this.navigatingStyle != soonNavigatingItem.navigatingStyle) {
            return false;
        }
        if (this.spacingStyle != soonNavigatingItem.spacingStyle) {
            return false;
        }
        return this.iconRes == soonNavigatingItem.iconRes;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the usual multiply-by-31 scheme in the same order as
        // equals, so equal items hash alike.
        return (((((this.text.hashCode() * 31) + this.navigatingStyle.hashCode()) * 31) + this.spacingStyle.hashCode()) * 31) + this.iconRes;
    }

    @Override
    public String toString() {
        // The cast makes string concatenation call the CharSequence's toString.
        return "SoonNavigatingItem(text=" + ((Object) this.text) + ", navigatingStyle=" + this.navigatingStyle + ", spacingStyle=" + this.spacingStyle + ", iconRes=" + this.iconRes + ')';
    }
}
