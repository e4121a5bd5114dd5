/*
 * Wraps an ErrorType and forwards to it, rebuilding itself only when the requested annotations or
 * nullability differ from what it already reports.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

public abstract class DelegatingSimpleType extends DelegatingKotlinType {
    private final ErrorType delegate;

    public DelegatingSimpleType(ErrorType delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    protected ErrorType getDelegate() {
        return this.delegate;
    }

    @Override
    public DelegatingSimpleType withNewAnnotations(Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // This is a reference comparison with getMemberScope(). Passing that same object returns
        // this unchanged; any other value wraps this in a new AnnotatedDelegatingSimpleType.
        return newAnnotations != getMemberScope() ? new AnnotatedDelegatingSimpleType(this, newAnnotations) : this;
    }

    @Override
    public UnwrappedType makeNullableAsSpecified(boolean newNullability) {
        return makeNullableAs(newNullability);
    }

    @Override
    public ErrorType makeNullableAs(boolean newNullability) {
        // When the flag equals isDenotable(), nothing changes and this is returned. Otherwise the
        // delegate builds the variant, and getMemberScope() is applied to it again as its
        // annotations, so the current annotations carry over.
        return newNullability == isDenotable() ? this : getDelegate().makeNullableAs(newNullability).replaceAnnotations(getMemberScope());
    }

    @Override
    public ErrorType replaceAnnotations(Annotations newAnnotations) {
        return withNewAnnotations(newAnnotations);
    }
}
