package de.rendavia.mticket.response;

import android.view.Gravity;

import androidx.annotation.ColorInt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A text row of a list (the account menu's legal, accessibility and debug rows, the provider
 * terms' description), shown by PaymentItemAdapter (its PaymentListItem, the terms' TextCellDelegate
 * and TextCellItem) through TextRowViewHolder: text in an optional colour, which may hold links. Rows
 * are the same item when their text is the same.
 */
public final class TextRowItem {
    private final CharSequence text;
    private final Integer textColor;
    private final boolean isNavigating;
    private final Function0<Unit> onClick;
    private final Integer leftPadding;
    private final Integer rightPadding;
    private final int gravity;
    private final boolean isLinkified;

    public TextRowItem(CharSequence text, @ColorInt Integer textColor, boolean isNavigating, Function0<Unit> onClick, Integer leftPadding, Integer rightPadding, int gravity, boolean isLinkified) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.textColor = textColor;
        this.isNavigating = isNavigating;
        this.onClick = onClick;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.gravity = gravity;
        this.isLinkified = isLinkified;
    }

    /**
     * Kotlin's default-argument form, as the account menu and the terms call it: each mask bit
     * leaves one argument at its default (the layout's text colour, not navigating, no click,
     * default paddings, start gravity, no links). The last flag of this form is read by nothing
     * and not kept.
     */
    public TextRowItem(CharSequence text, Integer textColor, boolean isNavigating, Function0<Unit> onClick, Integer leftPadding, Integer rightPadding, int gravity, boolean isLinkified, boolean flag, int mask, DefaultConstructorMarker marker) {
        this(text,
                (mask & 2) != 0 ? null : textColor,
                (mask & 4) != 0 ? false : isNavigating,
                (mask & 8) != 0 ? null : onClick,
                (mask & 16) != 0 ? null : leftPadding,
                (mask & 32) != 0 ? null : rightPadding,
                (mask & 64) != 0 ? Gravity.START | Gravity.CENTER_VERTICAL : gravity,
                (mask & 128) != 0 ? false : isLinkified);
    }

    public final String getId() {
        return text.toString();
    }

    public final CharSequence getText() {
        return text;
    }

    /** No row has an icon before its text. */
    public final IconSource getIcon() {
        return null;
    }

    public final boolean isNavigating() {
        return isNavigating;
    }

    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final Integer getLeftPadding() {
        return leftPadding;
    }

    public final Integer getRightPadding() {
        return rightPadding;
    }

    public final int getGravity() {
        return gravity;
    }

    /** Null keeps the cell layout's text colour. */
    public final Integer getTextColor() {
        return textColor;
    }

    public final boolean isLinkified() {
        return isLinkified;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextRowItem)) {
            return false;
        }
        TextRowItem item = (TextRowItem) other;
        return Intrinsics.areEqual(text, item.text) && Intrinsics.areEqual(textColor, item.textColor)
                && isNavigating == item.isNavigating && Intrinsics.areEqual(onClick, item.onClick)
                && Intrinsics.areEqual(leftPadding, item.leftPadding) && Intrinsics.areEqual(rightPadding, item.rightPadding)
                && gravity == item.gravity && isLinkified == item.isLinkified;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = result * 31 + (textColor == null ? 0 : textColor.hashCode());
        result = result * 31 + (isNavigating ? 1 : 0);
        result = result * 31 + (onClick == null ? 0 : onClick.hashCode());
        result = result * 31 + (leftPadding == null ? 0 : leftPadding.hashCode());
        result = result * 31 + (rightPadding == null ? 0 : rightPadding.hashCode());
        result = result * 31 + gravity;
        return result * 31 + (isLinkified ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TextRowItem(text=" + text + ", textColor=" + textColor + ", isNavigating=" + isNavigating + ", onClick=" + onClick
                + ", leftPadding=" + leftPadding + ", rightPadding=" + rightPadding + ", gravity=" + gravity
                + ", isLinkified=" + isLinkified + ")";
    }
}
