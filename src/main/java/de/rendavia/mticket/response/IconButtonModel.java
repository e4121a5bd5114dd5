/*
 * Immutable value describing an icon button: a title string resource, an optional title string, a
 * required content description, an icon drawable resource and a click callback. equals and
 * hashCode cover all five fields, so two models are equal only if they share the same callback
 * object as judged by its equals.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconButtonModel {
    private final String contentDescriptionText;

    private final int iconRes;
    private final Function0<Unit> onClick;
    private final String titleString;

    private final int titleRes;

    /**
     * contentDescriptionText and onClick are checked for null at once, while titleString may be
     * null.
     */
    public IconButtonModel(@StringRes int titleRes, String titleString, String contentDescriptionText, @DrawableRes int iconRes, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(contentDescriptionText, "contentDescriptionText");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.titleRes = titleRes;
        this.titleString = titleString;
        this.contentDescriptionText = contentDescriptionText;
        this.iconRes = iconRes;
        this.onClick = onClick;
    }

    public final String getContentDescriptionText() {
        return this.contentDescriptionText;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    // Default-argument constructor: bit 2 of the mask leaves titleString unset
    public IconButtonModel(int titleRes, String titleString, String contentDescriptionText, int iconRes, Function0 onClick, int mask, DefaultConstructorMarker marker) {
        // With mask 2, any titleString passed in is replaced by null; other mask bits have no
        // effect on this constructor.
        this(titleRes, (mask & 2) != 0 ? null : titleString, contentDescriptionText, iconRes, onClick);
    }

    @Override
    public boolean equals(Object mapIconType) {
        if (this == mapIconType) {
            return true;
        }
        if (!(mapIconType instanceof IconButtonModel)) {
            return false;
        }
        IconButtonModel iconButtonModel = (IconButtonModel) mapIconType;
        if (this.titleRes != iconButtonModel.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleString, iconButtonModel.titleString) || !Intrinsics.areEqual(this.contentDescriptionText, iconButtonModel.contentDescriptionText)) {
            return false;
        }
        if (this.iconRes == iconButtonModel.iconRes) {
            // Function objects that do not override equals compare by identity, so two models with
            // separately created lambdas differ here.
            return Intrinsics.areEqual(this.onClick, iconButtonModel.onClick);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order that equals checks them, each step multiplied by
        // 31, and a null titleString adds 0.
        int iHashCode = this.titleRes * 31;
        String str = this.titleString;
        return ((((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + this.contentDescriptionText.hashCode()) * 31) + this.iconRes) * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "MyPlaceSetViewModel(titleRes=" + this.titleRes + ", titleString=" + this.titleString + ", contentDescriptionText=" + this.contentDescriptionText + ", iconRes=" + this.iconRes + ", onClick=" + this.onClick + ")";
    }
}
