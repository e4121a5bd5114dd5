/*
 * Holds one immutable row: a drawable resource, a title and a subtitle each given as an optional
 * string resource and an optional plain string, a required click action, and two optional
 * recent-overflow actions, the second taking an Integer. equals and hashCode cover all eight
 * fields, the callback objects included. Two rows are therefore equal only when their callbacks
 * are equal objects too.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchRowItem {
    private final int drawableRes;
    private final Function0<Unit> onClick;
    private final Function0<Unit> onRecentOverflowClick;
    private final Function1<Integer, Unit> onRecentOverflowItemClick;
    private final Integer subtitleRes;
    private final String subtitleString;
    private final Integer titleRes;
    private final String titleString;

    /**
     * onClick is the only argument checked for null; every other reference field may be null, and
     * getters return it unchanged.
     */
    public SearchRowItem(@DrawableRes int drawableRes2, @StringRes Integer titleRes2, String titleString2, String subtitleString2, @StringRes Integer subtitleRes2, Function0<Unit> onClick2, Function0<Unit> onRecentOverflowClick2, Function1<? super Integer, Unit> onRecentOverflowItemClick2) {
        Intrinsics.checkNotNullParameter(onClick2, "onClick");
        this.drawableRes = drawableRes2;
        this.titleRes = titleRes2;
        this.titleString = titleString2;
        this.subtitleString = subtitleString2;
        this.subtitleRes = subtitleRes2;
        this.onClick = onClick2;
        this.onRecentOverflowClick = onRecentOverflowClick2;
        // The parameter accepts a function of any supertype of Integer, and narrowing it to
        // Function1<Integer, Unit> holds because such a function also accepts every Integer.
        this.onRecentOverflowItemClick = (Function1<Integer, Unit>) onRecentOverflowItemClick2;
    }

    /**
     * Bits of i2 select which arguments are replaced by null: 2 titleRes, 4 titleString, 8
     * subtitleString, 16 subtitleRes, 64 onRecentOverflowClick, 128 onRecentOverflowItemClick.
     * Bits 1 and 32 are never tested, so drawableRes and onClick are always taken as passed. For
     * example i2 = 6 nulls titleRes and titleString but keeps str2 as the subtitle. The marker
     * argument is not used.
     */
    public SearchRowItem(int i, Integer num, String str, String str2, Integer num2, Function0 function0, Function0 function02, Function1 function1, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (i2 & 2) != 0 ? null : num, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? null : str2,
                (i2 & 16) != 0 ? null : num2, function0, (i2 & 64) != 0 ? null : function02, (i2 & 128) != 0 ? null : function1);
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final String getTitleString() {
        return this.titleString;
    }

    public final String getSubtitleString() {
        return this.subtitleString;
    }

    public final Integer getSubtitleRes() {
        return this.subtitleRes;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Function0<Unit> getOnRecentOverflowClick() {
        return this.onRecentOverflowClick;
    }

    public final Function1<Integer, Unit> getOnRecentOverflowItemClick() {
        return this.onRecentOverflowItemClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchRowItem)) {
            return false;
        }
        SearchRowItem locationActionItem = (SearchRowItem) o;
        // Fields are compared in constructor order, drawableRes as a primitive and the rest
        // through Intrinsics.areEqual, returning false at the first difference.
        if (this.drawableRes != locationActionItem.drawableRes) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.titleRes, (Object) locationActionItem.titleRes)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.titleString, (Object) locationActionItem.titleString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subtitleString, (Object) locationActionItem.subtitleString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subtitleRes, (Object) locationActionItem.subtitleRes)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.onClick, (Object) locationActionItem.onClick)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.onRecentOverflowClick, (Object) locationActionItem.onRecentOverflowClick)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.onRecentOverflowItemClick, (Object) locationActionItem.onRecentOverflowItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in constructor order, multiplying by 31 before each addition and counting a
        // null field as 0; with drawableRes 5 and titleRes null this first step gives (5*31+0)*31
        // = 4805.
        int result = ((Integer.hashCode(this.drawableRes) * 31) + (this.titleRes == null ? 0 : this.titleRes.hashCode())) * 31;
        String str = this.titleString;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.subtitleString;
        int result2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.subtitleRes;
        // onClick is hashed without a null test because the constructor requires it.
        int result3 = (((result2 + (num == null ? 0 : num.hashCode())) * 31) + this.onClick.hashCode()) * 31;
        Function0<Unit> function0 = this.onRecentOverflowClick;
        int result4 = (result3 + (function0 == null ? 0 : function0.hashCode())) * 31;
        Function1<Integer, Unit> function1 = this.onRecentOverflowItemClick;
        int i = 0;
        if (function1 != null) {
            i = function1.hashCode();
        }
        return result4 + i;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order; callbacks appear through their own toString.
        return "LocationActionItem(drawableRes=" + this.drawableRes + ", titleRes=" + this.titleRes + ", titleString=" + this.titleString + ", subtitleString=" + this.subtitleString + ", subtitleRes=" + this.subtitleRes + ", onClick=" + this.onClick + ", onRecentOverflowClick=" + this.onRecentOverflowClick + ", onRecentOverflowItemClick=" + this.onRecentOverflowItemClick + ")";
    }
}
