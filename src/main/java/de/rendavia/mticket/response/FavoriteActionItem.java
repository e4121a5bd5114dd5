/*
 * Holds the display data and click callbacks for one favorite entry. It carries an icon resource,
 * a title and a subtitle that can each come as a string resource or a plain string, a required
 * click action, and optional overflow actions. Every field is set once in a constructor and read
 * through getters. The mask constructor fills skipped optional arguments with null. equals,
 * hashCode and toString all cover the same eight fields, so two items are equal only when their
 * callbacks compare equal too.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteActionItem {
    private final int drawableRes;

    /**
     * Title as a string resource id. Either this or titleString, or both, may be null, because the
     * constructor requires neither.
     */
    private final Integer titleRes;
    private final String titleString;
    private final String subtitleString;

    /**
     * Subtitle as a string resource id. Like the title pair, it may be null alongside
     * subtitleString.
     */
    private final Integer subtitleRes;
    /**
     * The only callback that can never be null, because the constructor rejects a null value.
     */
    private final Function0<Unit> onClick;

    /**
     * Nullable, and the getter returns it as is, so callers must handle null.
     */
    private final Function0<Unit> onFavoriteOverflowClick;

    /**
     * Takes one Integer argument. Nullable, like the other overflow callback.
     */
    private final Function1<Integer, Unit> onFavoriteOverflowItemClick;

    public FavoriteActionItem(
            @DrawableRes int drawableRes,
            @StringRes Integer titleRes,
            String titleString,
            String subtitleString,
            @StringRes Integer subtitleRes,
            Function0<Unit> onClick,
            Function0<Unit> onFavoriteOverflowClick,
            Function1<? super Integer, Unit> onFavoriteOverflowItemClick
    ) {
        // Only onClick is checked, so nulls in every other reference argument are stored as given.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.drawableRes = drawableRes;
        this.titleRes = titleRes;
        this.titleString = titleString;
        this.subtitleString = subtitleString;
        this.subtitleRes = subtitleRes;
        this.onClick = onClick;
        this.onFavoriteOverflowClick = onFavoriteOverflowClick;
        // The parameter accepts a function of any supertype of Integer. Storing it as
        // Function1<Integer, Unit> is an unchecked cast that holds, because such a function
        // accepts every Integer.
        this.onFavoriteOverflowItemClick = (Function1<Integer, Unit>) onFavoriteOverflowItemClick;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final Function0<Unit> getOnFavoriteOverflowClick() {
        return onFavoriteOverflowClick;
    }

    public final Function1<Integer, Unit> getOnFavoriteOverflowItemClick() {
        return onFavoriteOverflowItemClick;
    }

    public final Integer getSubtitleRes() {
        return subtitleRes;
    }

    public final String getSubtitleString() {
        return subtitleString;
    }

    public final Integer getTitleRes() {
        return titleRes;
    }

    public final String getTitleString() {
        return titleString;
    }


    /**
     * Replaces skipped optional arguments with null according to mask bits: 2 titleRes, 4
     * titleString, 8 subtitleString, 16 subtitleRes, 64 onFavoriteOverflowClick, 128
     * onFavoriteOverflowItemClick. drawableRes and onClick have no bit and are always passed
     * through. Example: mask 6 (2+4) yields an item with no title, whatever the title arguments
     * hold.
     */
    public FavoriteActionItem(int drawableRes, Integer titleRes, String titleString, String subtitleString, Integer subtitleRes, Function0 onClick, Function0 onFavoriteOverflowClick, Function1 onFavoriteOverflowItemClick, int mask, DefaultConstructorMarker marker) {
        this(
                drawableRes,
                (mask & 2) != 0 ? null : titleRes,
                (mask & 4) != 0 ? null : titleString,
                (mask & 8) != 0 ? null : subtitleString,
                (mask & 16) != 0 ? null : subtitleRes,
                onClick,
                (mask & 64) != 0 ? null : onFavoriteOverflowClick,
                (mask & 128) != 0 ? null : onFavoriteOverflowItemClick
        );
    }

    /**
     * Compares fields in declaration order and stops at the first difference. The Integer and
     * String fields compare by value, with null equal to null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavoriteActionItem)) {
            return false;
        } else {
            FavoriteActionItem that = (FavoriteActionItem) other;

            if (this.drawableRes != that.drawableRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleRes, that.titleRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.titleString, that.titleString)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitleString, that.subtitleString)) {
                return false;
            } else {
                // The three callbacks take part in equality too. Items with identical texts still
                // differ when they hold callback objects that do not compare equal.
                return Intrinsics.areEqual(this.subtitleRes, that.subtitleRes) ? (Intrinsics.areEqual(this.onClick, that.onClick) ? (Intrinsics.areEqual(this.onFavoriteOverflowClick, that.onFavoriteOverflowClick) ? Intrinsics.areEqual(this.onFavoriteOverflowItemClick, that.onFavoriteOverflowItemClick) : false) : false) : false;
            }
        }
    }

    /**
     * Uses the 31-multiplier chain over the same fields as equals, with 0 for each null field, so
     * equal items produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = this.drawableRes * 31;
        int fieldHash = this.titleRes == null ? 0 : this.titleRes.hashCode();
        int partial = (result + fieldHash) * 31;
        fieldHash = this.titleString == null ? 0 : this.titleString.hashCode();
        result = (partial + fieldHash) * 31;
        fieldHash = this.subtitleString == null ? 0 : this.subtitleString.hashCode();
        result = (result + fieldHash) * 31;
        partial = this.subtitleRes == null ? 0 : this.subtitleRes.hashCode();
        result = (result + partial) * 31;
        // No null check is needed here, because the constructor guarantees a non-null onClick.
        fieldHash = this.onClick.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.onFavoriteOverflowClick == null ? 0 : this.onFavoriteOverflowClick.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.onFavoriteOverflowItemClick == null ? 0 : this.onFavoriteOverflowItemClick.hashCode();
        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "FavoriteActionItem(drawableRes=" + this.drawableRes + ", titleRes=" + this.titleRes + ", titleString=" + this.titleString + ", subtitleString=" + this.subtitleString + ", subtitleRes=" + this.subtitleRes + ", onClick=" + this.onClick + ", onFavoriteOverflowClick=" + this.onFavoriteOverflowClick + ", onFavoriteOverflowItemClick=" + this.onFavoriteOverflowItemClick + ')';
    }
}
