/*
 * Converts a Visibility2 into a DisplayItem by calling the Kotlin reflection library's
 * DescriptorVisibilities.toDescriptorVisibility, checking both the receiver and the result for
 * null.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;

public final class DescriptorVisibilitiesKt {
    public static final DisplayItem toDescriptorVisibility(Visibility2 $this$toDescriptorVisibility) {
        Intrinsics.checkNotNullParameter($this$toDescriptorVisibility, "<this>");
        DisplayItem descriptorVisibility = DescriptorVisibilities.toDescriptorVisibility($this$toDescriptorVisibility);
        Intrinsics.checkNotNullExpressionValue(descriptorVisibility, "toDescriptorVisibility(this)");
        return descriptorVisibility;
    }
}
