/*
 * Immutable value holding an optional drawable resource, image size, title string resource and
 * body string resource, any of which may be null. The four-argument constructor stores the fields,
 * the mask constructor and the no-argument constructor both feed into it, and equals, hashCode and
 * toString each use all four fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vallato.ui.atom.ImageSize;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyStateImageTitleBody extends NonInstantiableBase {
    private final Integer title;
    private final ImageSize imageSize;
    private final Integer image;
    private final Integer body;

    public final Integer getBody() {
        return body;
    }

    public final Integer getImageRes() {
        return image;
    }

    public final ImageSize getSize() {
        return imageSize;
    }

    public final Integer getTitle() {
        return title;
    }

    public EmptyStateImageTitleBody(@DrawableRes Integer image, ImageSize imageSize, @StringRes Integer title, @StringRes Integer body) {
        // Passes null to the NonInstantiableBase constructor.
        super(null);
        this.image = image;
        this.imageSize = imageSize;
        this.title = title;
        this.body = body;
    }

    /**
     * Each set bit in i replaces one argument with null: 1 image, 2 imageSize, 4 title, 8 body.
     * For example i = 5 nulls image and title and keeps imageSize and body.
     */
    public EmptyStateImageTitleBody(Integer num, ImageSize imageSize, Integer num2, Integer num3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : imageSize, (i & 4) != 0 ? null : num2, (i & 8) != 0 ? null : num3);
    }

    public EmptyStateImageTitleBody() {
        // Mask 15 sets all four bits, so every field ends up null.
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyStateImageTitleBody)) {
            return false;
        }
        EmptyStateImageTitleBody emptyStateImageTitleBody = (EmptyStateImageTitleBody) other;
        if (!Intrinsics.areEqual(this.image, emptyStateImageTitleBody.image)) {
            return false;
        }
        // imageSize is compared by reference, while the other three fields go through
        // Intrinsics.areEqual.
        if (this.imageSize != emptyStateImageTitleBody.imageSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, emptyStateImageTitleBody.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, emptyStateImageTitleBody.body)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.image;
        // Folds the fields in the same order as equals with multiplier 31, counting a null field
        // as 0; with every field null the result is 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        ImageSize imageSize = this.imageSize;
        int hashCode2 = (hashCode + (imageSize == null ? 0 : imageSize.hashCode())) * 31;
        Integer num2 = this.title;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.body;
        return hashCode3 + (num3 != null ? num3.hashCode() : 0);
    }

    public String toString() {
        return "EmptyStateImageTitleBody(image=" + this.image + ", imageSize=" + this.imageSize + ", title=" + this.title + ", body=" + this.body + ')';
    }
}
