/*
 * Value object for a small schedule badge: text, a colour kept as a string, and an optional
 * colour-int text colour. Two badges are equal when all three fields match.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

public final class SmallScheduleBadge {
    /**
     * Null means no explicit text colour. This is the only field whose null value hashCode
     * handles.
     */
    private final Integer textColor;
    private final String color;
    private final String text;

    public SmallScheduleBadge(String text, String color, @ColorInt Integer textColor) {
        this.text = text;
        this.color = color;
        this.textColor = textColor;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SmallScheduleBadge)) {
            return false;
        }
        SmallScheduleBadge smallScheduleBadge = (SmallScheduleBadge) object;
        if (!Intrinsics.areEqual((Object) this.text, (Object) smallScheduleBadge.text)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.color, (Object) smallScheduleBadge.color)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.textColor, (Object) smallScheduleBadge.textColor)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // text and color are hashed directly, so both must be non-null. A null textColor adds 0,
        // and an Integer adds its own value. For example, textColor 5 adds 5 to (h(text) * 31 +
        // h(color)) * 31.
        int hashCode = ((this.text.hashCode() * 31) + this.color.hashCode()) * 31;
        Integer num = this.textColor;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "SmallScheduleBadge(text=" + this.text + ", color=" + this.color + ", textColor=" + this.textColor + ")";
    }
}
