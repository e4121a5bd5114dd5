/*
 * Immutable row value holding a badge, its width, body text and a click callback. equals, hashCode
 * and toString all cover the four fields. As a result, two rows match only when their click
 * handlers are equal objects too.
 */
package de.rendavia.mticket.response;

import com.vallato.ui.atom.BadgeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleRowItem {
    private final BadgeViewModel badge;
    private final int badgeWidth;
    private final String bodyText;
    private final Function0<Unit> clickHandler;

    /**
     * The int argument is stored as badgeWidth as given, with no range check.
     */
    public ScheduleRowItem(BadgeViewModel badge, int i, String bodyText, Function0<Unit> clickHandler) {
        Intrinsics.checkNotNullParameter(badge, "badge");
        Intrinsics.checkNotNullParameter(bodyText, "bodyText");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        this.badge = badge;
        this.badgeWidth = i;
        this.bodyText = bodyText;
        this.clickHandler = clickHandler;
    }

    public final BadgeViewModel getBadge() {
        return this.badge;
    }

    public final int getBadgeWidth() {
        return this.badgeWidth;
    }

    public final String getBodyText() {
        return this.bodyText;
    }

    public final Function0<Unit> getClickHandler() {
        return this.clickHandler;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleRowItem)) {
            return false;
        }
        ScheduleRowItem scheduleRowItem = (ScheduleRowItem) obj;
        // Any single differing field makes the two rows unequal.
        if (!Intrinsics.areEqual(this.badge, scheduleRowItem.badge) || this.badgeWidth != scheduleRowItem.badgeWidth || !Intrinsics.areEqual(this.bodyText, scheduleRowItem.bodyText) || !Intrinsics.areEqual(this.clickHandler, scheduleRowItem.clickHandler)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31 in field order. For example, badge hash 1,
        // width 2, body hash 3 and handler hash 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.badge.hashCode() * 31) + this.badgeWidth) * 31) + this.bodyText.hashCode()) * 31) + this.clickHandler.hashCode();
    }

    @Override
    public String toString() {
        return "CellScheduleViewModel(badge=" + this.badge + ", badgeWidth=" + this.badgeWidth + ", bodyText=" + this.bodyText + ", clickHandler=" + this.clickHandler + ')';
    }
}
