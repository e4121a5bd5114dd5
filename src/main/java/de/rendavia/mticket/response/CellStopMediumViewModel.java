/*
 * Immutable value object for a medium stop cell: stop icon, title, optional subtitle, schedule
 * badges, a navigating flag, the badge container width and up to three click callbacks. icon,
 * title, badges and onClick pass through not-null parameter checks. The subtitle and both overflow
 * callbacks are left unchecked, and hashCode and toString handle them as null. A second
 * constructor fills defaults chosen by a bitmask. equals, hashCode and toString each cover all
 * nine fields in declaration order.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CellStopMediumViewModel {
    private final IconStopViewModel icon;
    private final String titleText;
    private final CharSequence subtitleText;
    private final List<SmallScheduleBadge> badges;
    /**
     * Set to true whenever the defaulting constructor's mask has bit value 16 set, whatever value
     * was passed.
     */
    private final boolean navigating;
    private final int badgeContainerWidth;
    private final Function0<Unit> onClick;
    private final Function0<Unit> onRecentOverflowClick;
    private final Function1<Integer, Unit> onRecentOverflowItemClick;

    public CellStopMediumViewModel(IconStopViewModel icon, String titleText, CharSequence subtitleText, List<SmallScheduleBadge> badges, boolean navigating, int badgeContainerWidth, Function0<Unit> onClick, Function0<Unit> onRecentOverflowClick, Function1<? super Integer, Unit> onRecentOverflowItemClick) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(badges, "badges");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badges = badges;
        this.navigating = navigating;
        this.badgeContainerWidth = badgeContainerWidth;
        this.onClick = onClick;
        this.onRecentOverflowClick = onRecentOverflowClick;
        // Narrows the declared ? super Integer function type to the field's type. Generic casts
        // are unchecked, so nothing is converted or verified at runtime.
        this.onRecentOverflowItemClick = (Function1<Integer, Unit>) onRecentOverflowItemClick;
    }

    public final int getBadgeContainerWidth() {
        return this.badgeContainerWidth;
    }

    public final List<SmallScheduleBadge> getBadges() {
        return this.badges;
    }

    public final IconStopViewModel getIcon() {
        return this.icon;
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

    public final CharSequence getSubtitleText() {
        return this.subtitleText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    /**
     * Mask bits pick the defaults: 16 makes navigating true, 128 makes onRecentOverflowClick null
     * and 256 makes onRecentOverflowItemClick null. Every other argument is passed through as
     * given. For example, mask 272 (16 + 256) keeps the passed overflow click but forces
     * navigating to true and the item callback to null. The marker argument is not used and only
     * keeps this signature distinct from the main constructor.
     */
    public CellStopMediumViewModel(IconStopViewModel iconStopViewModel, String str, CharSequence charSequence, List list, boolean z, int i, Function0 valueProvider, Function0 valueProvider2, Function1 function1, int i2, DefaultConstructorMarker marker) {
        this(iconStopViewModel, str, charSequence, list, (i2 & 16) != 0 ? true : z, i, valueProvider, (i2 & 128) != 0 ? null : valueProvider2, (i2 & 256) != 0 ? null : function1);
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; an object of
     * any other class is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CellStopMediumViewModel)) {
            return false;
        }
        CellStopMediumViewModel other = (CellStopMediumViewModel) o;
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleText, other.titleText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleText, other.subtitleText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badges, other.badges)) {
            return false;
        }
        if (this.navigating != other.navigating) {
            return false;
        }
        if (this.badgeContainerWidth != other.badgeContainerWidth) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRecentOverflowClick, other.onRecentOverflowClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRecentOverflowItemClick, other.onRecentOverflowItemClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order: icon.hashCode()*31 +
        // titleText.hashCode(), times 31 again before the subtitle is added, and so on. A null
        // subtitle or overflow callback contributes 0, and navigating contributes 1 or 0.
        int intValue = ((this.icon.hashCode() * 31) + this.titleText.hashCode()) * 31;
        CharSequence charSequence = this.subtitleText;
        int intValue3 = ((intValue + (charSequence == null ? 0 : charSequence.hashCode())) * 31) + this.badges.hashCode();
        boolean z = this.navigating;
        if (z) {
            z = true;
        }
        int intValue5 = ((((((intValue3 * 31) + (z ? 1 : 0)) * 31) + this.badgeContainerWidth) * 31) + this.onClick.hashCode()) * 31;
        Function0<Unit> valueProvider = this.onRecentOverflowClick;
        int intValue6 = (intValue5 + (valueProvider == null ? 0 : valueProvider.hashCode())) * 31;
        Function1<Integer, Unit> function1 = this.onRecentOverflowItemClick;
        if (function1 != null) {
            return intValue6 + function1.hashCode();
        }
        return intValue6;
    }

    public String toString() {
        // The subtitle is cast to Object so concatenation uses its toString, and a null subtitle
        // prints as null.
        return "CellStopMediumViewModel(icon=" + this.icon + ", titleText=" + this.titleText + ", subtitleText=" + ((Object) this.subtitleText) + ", badges=" + this.badges + ", navigating=" + this.navigating + ", badgeContainerWidth=" + this.badgeContainerWidth + ", onClick=" + this.onClick + ", onRecentOverflowClick=" + this.onRecentOverflowClick + ", onRecentOverflowItemClick=" + this.onRecentOverflowItemClick + ')';
    }
}
