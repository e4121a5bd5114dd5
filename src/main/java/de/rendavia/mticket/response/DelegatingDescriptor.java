/*
 * Kotlin reflection visibility descriptor that forwards to a wrapped Visibility: the display name
 * is the delegate's name, and normalize converts the delegate's unwrapped form back into a
 * DescriptorVisibility.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public abstract class DelegatingDescriptor extends DescriptorVisibility {
    private final Visibility delegate;

    public DelegatingDescriptor(Visibility delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // de.rendavia.mticket.response.DescriptorVisibility
    public Visibility getDelegate() {
        return this.delegate;
    }

    @Override // de.rendavia.mticket.response.DescriptorVisibility
    public String getDisplayName() {
        return getDelegate().getName();
    }

    @Override // de.rendavia.mticket.response.DescriptorVisibility
    public DescriptorVisibility normalize() {
        // The conversion result is checked right away, so a null from toDescriptorVisibility
        // throws here rather than later in a caller.
        DescriptorVisibility descriptorVisibility = DescriptorVisibilities.toDescriptorVisibility(getDelegate().unwrap());
        Intrinsics.checkNotNullExpressionValue(descriptorVisibility, "toDescriptorVisibility(delegate.normalize())");
        return descriptorVisibility;
    }
}
