/*
 * Immutable model for one list cell: an icon resource, a required title, an optional subtitle,
 * route text and membership info, two optional click callbacks and background and border colours.
 * It only holds values. equals, hashCode and toString cover all nine fields, so two cells are
 * equal only if every field matches, including the callback objects.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 0)
public final class CellModel {
    private final int iconRes;
    private final String title;
    private final CharSequence subtitle;
    private final Function0<Unit> clickHandler;
    private final Function0<Unit> routeClickHandler;
    private final String routeText;
    private final MembershipInfo membership;
    private final int backgroundColor;
    private final int borderColor;

    /**
     * Only title is checked for null; subtitle, both handlers, routeText and membership may be
     * null, and the two colour ints are taken as given.
     */
    public CellModel(@DrawableRes int iconRes, String title, CharSequence subtitle, Function0<Unit> clickHandler, Function0<Unit> routeClickHandler, String routeText, MembershipInfo membership, @ColorInt int backgroundColor, @ColorInt int borderColor) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.clickHandler = clickHandler;
        this.routeClickHandler = routeClickHandler;
        this.routeText = routeText;
        this.membership = membership;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final Function0<Unit> getClickHandler() {
        return this.clickHandler;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final MembershipInfo getMembership() {
        return this.membership;
    }

    public final Function0<Unit> getRouteClickHandler() {
        return this.routeClickHandler;
    }

    public final String getRouteText() {
        return this.routeText;
    }

    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }


    /**
     * Fields are compared in declaration order and the first difference returns false;
     * Intrinsics.areEqual treats two nulls as equal, and the click handlers are compared with
     * their own equals, so they take part in equality like any other field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CellModel)) return false;
        CellModel cellModel = (CellModel) o;
        if (iconRes != cellModel.iconRes) return false;
        if (!Intrinsics.areEqual(title, cellModel.title)) return false;
        if (!Intrinsics.areEqual(subtitle, cellModel.subtitle))
            return false;
        if (!Intrinsics.areEqual(clickHandler, cellModel.clickHandler))
            return false;
        if (!Intrinsics.areEqual(routeClickHandler, cellModel.routeClickHandler))
            return false;
        if (!Intrinsics.areEqual(routeText, cellModel.routeText))
            return false;
        if (!Intrinsics.areEqual(membership, cellModel.membership))
            return false;
        if (backgroundColor != cellModel.backgroundColor) return false;
        return borderColor == cellModel.borderColor;
    }

    @Override
    public int hashCode() {
        // Folds the same nine fields as equals, multiplying by 31 before each one and using 0 for
        // a null; for example, iconRes 7 and a title hashing to 2 give 7 * 31 + 2 = 219 before the
        // subtitle is mixed in. title needs no null check because the constructor rejects null.
        int hash = iconRes;
        hash = hash * 31 + title.hashCode();
        hash = hash * 31 + (subtitle != null ? subtitle.hashCode() : 0);
        hash = hash * 31 + (clickHandler != null ? clickHandler.hashCode() : 0);
        hash = hash * 31 + (routeClickHandler != null ? routeClickHandler.hashCode() : 0);
        hash = hash * 31 + (routeText != null ? routeText.hashCode() : 0);
        hash = hash * 31 + (membership != null ? membership.hashCode() : 0);
        hash = hash * 31 + backgroundColor;
        hash = hash * 31 + borderColor;
        return hash;
    }

    @Override
    public String toString() {
        // Every field is printed, with null fields shown as the text null.
        return "CellTicketViewModel(iconRes=" + iconRes + ", title=" + title + ", subtitle=" + subtitle + ", clickHandler=" + clickHandler + ", routeClickHandler=" + routeClickHandler + ", routeText=" + routeText + ", membership=" + membership + ", backgroundColor=" + backgroundColor + ", borderColor=" + borderColor + ')';
    }

}
