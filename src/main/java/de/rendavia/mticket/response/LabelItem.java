/*
 * Immutable description of a text label row: its text, an optional click handler, a top-margin
 * toggle, a bottom margin, a color resource and an all-caps flag. A second constructor and
 * copy$default fill parameters from a bit mask. copy always builds a new instance, so a change
 * produces a new object.
 */
package de.rendavia.mticket.response;

import com.vallato.recycler.adapter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelItem {
    private final String text;
    private final Function0<Unit> onClick;
    private final boolean topMarginEnabled;
    private final int bottomMargin;
    private final int colorRes;
    private final boolean textAllCaps;

    public LabelItem(String text, Function0<Unit> onClick, boolean topMarginEnabled, int bottomMargin, int colorRes, boolean textAllCaps) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.onClick = onClick;
        this.topMarginEnabled = topMarginEnabled;
        this.bottomMargin = bottomMargin;
        this.colorRes = colorRes;
        this.textAllCaps = textAllCaps;
    }

    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isTextAllCaps() {
        return this.textAllCaps;
    }

    public final boolean isTopMarginEnabled() {
        return this.topMarginEnabled;
    }

    /**
     * Default-argument constructor: each set bit replaces one argument with its default (2 sets
     * onClick to null, 4 turns the top margin on, 8 sets bottomMargin to 0, 16 uses R.color.dark3,
     * 32 turns all caps on). Text has no default. For example, mask 10 clears onClick and
     * bottomMargin and keeps the rest.
     */
    public LabelItem(String text, Function0 onClick, boolean topMarginEnabled, int bottomMargin, int colorRes, boolean textAllCaps, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(text, (mask & 2) != 0 ? null : onClick, (mask & 4) != 0 ? true : topMarginEnabled, (mask & 8) != 0 ? 0 : bottomMargin, (mask & 16) != 0 ? R.color.dark3 : colorRes, (mask & 32) != 0 ? true : textAllCaps);
    }

    /**
     * Here a set bit keeps the source item's field instead of the passed value. For example, mask
     * 62 keeps everything except text, producing a relabelled copy.
     */
    public static LabelItem copy$default(LabelItem labelItem, String text, Function0 onClick, boolean topMarginEnabled, int bottomMargin, int colorRes, boolean textAllCaps, int mask, Object unused) {
        if ((mask & 1) != 0) {
            text = labelItem.text;
        }
        if ((mask & 2) != 0) {
            onClick = labelItem.onClick;
        }
        if ((mask & 4) != 0) {
            topMarginEnabled = labelItem.topMarginEnabled;
        }
        if ((mask & 8) != 0) {
            bottomMargin = labelItem.bottomMargin;
        }
        if ((mask & 16) != 0) {
            colorRes = labelItem.colorRes;
        }
        if ((mask & 32) != 0) {
            textAllCaps = labelItem.textAllCaps;
        }
        return labelItem.copy(text, onClick, topMarginEnabled, bottomMargin, colorRes, textAllCaps);
    }

    public final LabelItem copy(String text, Function0<Unit> onClick, boolean topMarginEnabled, int bottomMargin, int colorRes, boolean textAllCaps) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new LabelItem(text, onClick, topMarginEnabled, bottomMargin, colorRes, textAllCaps);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelItem)) {
            return false;
        }
        LabelItem labelItem = (LabelItem) obj;
        if (!Intrinsics.areEqual(this.text, labelItem.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, labelItem.onClick)) {
            return false;
        }
        if (this.topMarginEnabled != labelItem.topMarginEnabled) {
            return false;
        }
        if (this.bottomMargin != labelItem.bottomMargin) {
            return false;
        }
        if (this.colorRes != labelItem.colorRes) {
            return false;
        }
        return this.textAllCaps == labelItem.textAllCaps;
    }

    public int hashCode() {
        int iHashCode = this.text.hashCode() * 31;
        Function0<Unit> onClick = this.onClick;
        int withOnClick = (iHashCode + (onClick == null ? 0 : onClick.hashCode())) * 31;
        // Fields fold with multiplier 31 in declaration order, with a null onClick counting as 0
        // and booleans as 1 or 0. These are the same fields that equals compares.
        int withColor = (((withOnClick + (this.topMarginEnabled ? 1 : 0)) * 31 + this.bottomMargin) * 31 + this.colorRes) * 31;
        return withColor + (this.textAllCaps ? 1 : 0);
    }

    public String toString() {
        return "LabelItem(text=" + this.text + ", onClick=" + this.onClick + ", topMarginEnabled=" + this.topMarginEnabled + ", bottomMargin=" + this.bottomMargin + ", colorRes=" + this.colorRes + ", textAllCaps=" + this.textAllCaps + ')';
    }
}
