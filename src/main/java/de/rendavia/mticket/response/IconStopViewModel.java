/*
 * Immutable value holding a stop's image, an optional alert drawable resource and an optional
 * name, with equality and hashing over all three fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;

public final class IconStopViewModel {
    private final ImageResource image;
    private final Integer alertIconRes;
    private final String name;

    /**
     * Only image is checked as non-null; the alert resource and the name may both be null.
     */
    public IconStopViewModel(ImageResource image, @DrawableRes Integer num, String str) {
        Intrinsics.requireParameter(image, "image");
        this.image = image;
        this.alertIconRes = num;
        this.name = str;
    }

    // Default-argument bridge: bit 2 of the mask leaves alertIconRes unset.
    public IconStopViewModel(ImageResource imageResource, Integer num, String str, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(imageResource, (mask & 2) != 0 ? null : num, str);
    }

    public final Integer getAlertIconRes() {
        return this.alertIconRes;
    }

    public final ImageResource getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj) {
            return true;
        }
        if (!(obj instanceof IconStopViewModel)) {
            return false;
        }
        IconStopViewModel iconStopViewModel = (IconStopViewModel) obj;
        // Intrinsics.areEqual compares with null in mind, so two null alert icons or two null
        // names count as equal.
        if (!Intrinsics.areEqual(this.image, iconStopViewModel.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertIconRes, iconStopViewModel.alertIconRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, iconStopViewModel.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((image*31)+alert)*31+name, counting a null field as 0.
        // Example: with an image hash of 5 and both optional fields null, the result is 5*31*31 =
        // 4805.
        int hashCode = this.image.hashCode() * 31;
        Integer num = this.alertIconRes;
        int nameHash = 0;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.name;
        if (str != null) {
            nameHash = str.hashCode();
        }
        return hashCode2 + nameHash;
    }

    @Override
    public String toString() {
        return "IconStopViewModel(image=" + this.image + ", alertIconRes=" + this.alertIconRes + ", name=" + this.name + ')';
    }
}
