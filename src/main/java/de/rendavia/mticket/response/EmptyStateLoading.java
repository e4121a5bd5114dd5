/*
 * Immutable value describing a loading empty state: a required size, an optional color int and an
 * optional string resource id. It has value-based equals, hashCode and toString.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.vallato.ui.atom.Size;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyStateLoading extends NonInstantiableBase {
    private final Integer body;
    private final Integer color;
    private final Size size;

    /**
     * Mask bits 1, 2 and 4 replace size, color and body with Size.X_LARGE, null and null
     * respectively.
     */
    public EmptyStateLoading(Size size, Integer color, Integer body, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? Size.X_LARGE : size, (i & 2) != 0 ? null : color, (i & 4) != 0 ? null : body);
    }

    public final Integer getBody() {
        return this.body;
    }

    public final Integer getColor() {
        return this.color;
    }

    public final Size getSize() {
        return this.size;
    }

    public EmptyStateLoading(Size size, @ColorInt Integer color, @StringRes Integer body) {
        super((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(size, "size");
        this.size = size;
        this.color = color;
        this.body = body;
    }

    public EmptyStateLoading() {
        // Mask 7 defaults all three, giving an instance equal to one built with Size.X_LARGE, null
        // and null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyStateLoading)) {
            return false;
        }
        EmptyStateLoading emptyStateLoading = (EmptyStateLoading) other;
        // Size is compared by reference, while the nullable color and body go through areEqual.
        if (this.size != emptyStateLoading.size) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.color, (Object) emptyStateLoading.color)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.body, (Object) emptyStateLoading.body)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain in field order. A null color or body contributes 0.
        int result = this.size.hashCode() * 31;
        Integer num = this.color;
        int i = 0;
        int hashCode = (result + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.body;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "EmptyStateLoading(size=" + this.size + ", color=" + this.color + ", body=" + this.body + ')';
    }
}
