/*
 * Immutable value that pairs a drawable resource id with a content-description string resource id.
 * Equality, hashing and the text form are all based on both ids.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class IconTag {
    @StringRes
    private final int contentDescriptionRes;

    @DrawableRes
    private final int drawableRes;

    public IconTag(@DrawableRes int drawableRes, @StringRes int contentDescriptionRes) {
        this.drawableRes = drawableRes;
        this.contentDescriptionRes = contentDescriptionRes;
    }

    public final int getContentDescriptionRes() {
        return this.contentDescriptionRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    /**
     * Two tags are equal only when both ids match; because the class is final, instanceof admits
     * no subclasses.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconTag)) {
            return false;
        }
        IconTag tag = (IconTag) other;
        if (this.drawableRes != tag.drawableRes) {
            return false;
        }
        return this.contentDescriptionRes == tag.contentDescriptionRes;
    }

    public int hashCode() {
        // Example: drawable 2 and description 5 hash to 2*31+5 = 67. Large ids let the int wrap,
        // which only spreads the hash.
        return (this.drawableRes * 31) + this.contentDescriptionRes;
    }

    public String toString() {
        return "Tag(drawable=" + this.drawableRes + ", contentDescription=" + this.contentDescriptionRes + ')';
    }
}
