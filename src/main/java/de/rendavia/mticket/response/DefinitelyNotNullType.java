/*
 * Wraps a type in a definitely-not-null form, which toString shows with a trailing "!!". The
 * companion's makeDefinitelyNotNull decides whether wrapping applies. It returns an existing
 * wrapper unchanged, returns null for types that fail isFlexibleCandidate, and otherwise wraps the
 * result of TypeApproximatorKt.c. Each instance keeps the wrapped delegate and a boolean flag,
 * which withDelegate, withAnnotations and substitute hand on.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;

public final class DefinitelyNotNullType extends DelegatingKotlinType implements DefinitelyNotNullMarker, ResponseMarker4 {
    public static final Companion companion = new Companion(null);
    private final ErrorType delegate;
    /**
     * Set from the second argument of makeDefinitelyNotNull and copied into every new wrapper
     * built by withDelegate and withAnnotations. substitute also passes it to FlexibleTypesKt.e.
     */
    private final boolean nullable;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Accepts four shapes: a constructor that is a ClassifierType, a constructor whose
         * descriptor is a TypeParameterDescriptor, a CapturedType, or an IntersectionType. Any
         * other type is rejected, so makeDefinitelyNotNull returns null for it.
         */
        private final boolean isSpecialType(KotlinType kotlinType) {
            if (kotlinType.getConstructor() instanceof ClassifierType) {
                return true;
            }
            if (kotlinType.getConstructor().getDescriptor() instanceof TypeParameterDescriptor) {
                return true;
            }
            if (kotlinType instanceof CapturedType) {
                return true;
            }
            return kotlinType instanceof IntersectionType;
        }

        /**
         * Bit value 2 of the mask marks the second argument as omitted, so z falls back to false.
         * For example, mask 2 calls makeDefinitelyNotNull(type, false) whatever z was passed.
         */
        public static /* synthetic */ DefinitelyNotNullType makeDefinitelyNotNullDefault$default(Companion companion, KotlinType kotlinType, boolean z, int i, Object obj) {
            if ((i & 2) != 0) {
                z = false;
            }
            return companion.makeDefinitelyNotNull(kotlinType, z);
        }

        /**
         * Intersections qualify only when TypeNullability.isNullable reports them nullable. With z
         * false, any other special type qualifies unless NullabilityCheck reports it not-null.
         * With z true, a type-parameter descriptor switches the test to
         * TypeNullability.isNullable, while the remaining types still use the NullabilityCheck
         * test.
         */
        private final boolean isFlexibleCandidate(KotlinType kotlinType, boolean z) {
            if (!isSpecialType(kotlinType)) {
                return false;
            }
            if (kotlinType instanceof IntersectionType) {
                return TypeNullability.isNullable(kotlinType);
            }
            if (!z) {
                return true ^ NullabilityCheck.INSTANCE.isNotNullType(kotlinType);
            }
            if (kotlinType.getConstructor().getDescriptor() instanceof TypeParameterDescriptor) {
                return TypeNullability.isNullable(kotlinType);
            }
            return true ^ NullabilityCheck.INSTANCE.isNotNullType(kotlinType);
        }

        /**
         * An argument that is already a DefinitelyNotNullType comes back as the same instance, so
         * wrapping twice never nests. A null result means isFlexibleCandidate rejected the type,
         * and callers must be ready for it.
         */
        public final DefinitelyNotNullType makeDefinitelyNotNull(KotlinType kotlinType, boolean z) {
            Intrinsics.f(kotlinType, "type");
            if (kotlinType instanceof DefinitelyNotNullType) {
                return (DefinitelyNotNullType) kotlinType;
            }
            if (!isFlexibleCandidate(kotlinType, z)) {
                return null;
            }
            if (kotlinType instanceof FlexibleKotlinType) {
                if (Intrinsics.b(((FlexibleKotlinType) kotlinType).getLowerBound().getConstructor(), ((FlexibleKotlinType) kotlinType).getUpperBound().getConstructor())) {
                }
            }
            return new DefinitelyNotNullType(TypeApproximatorKt.c(kotlinType), z, null);
        }
    }

    private DefinitelyNotNullType(ErrorType errorType, boolean z) {
        this.delegate = errorType;
        this.nullable = z;
    }

    public DefinitelyNotNullType(ErrorType errorType, boolean z, DefaultConstructorMarker marker) {
        this(errorType, z);
    }

    /**
     * Checks the delegate, not this wrapper. It is true when the delegate's constructor is a
     * ClassifierType or its descriptor is a TypeParameterDescriptor, the same first two cases that
     * isSpecialType accepts.
     */
    @Override
    public boolean isTypeParameter() {
        if (!(getDelegate().getConstructor() instanceof ClassifierType)) {
            if (!(getDelegate().getConstructor().getDescriptor() instanceof TypeParameterDescriptor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ProductIdentity substitute(ProductIdentity productIdentity) {
        Intrinsics.f(productIdentity, "replacement");
        return FlexibleTypesKt.e(productIdentity.getKey(), this.nullable);
    }

    @Override
    public KotlinType makeNullableAsSpecified(boolean z) {
        return makeSimpleNullableAsSpecified(z);
    }

    @Override
    public ErrorType makeSimpleNullableAsSpecified(boolean z) {
        // Asking for nullable drops the wrapper and returns the delegate made nullable. Asking for
        // not-null returns this instance unchanged.
        return z ? getDelegate().makeSimpleNullableAsSpecified(z) : this;
    }

    @Override
    public ErrorType replaceAnnotations(Annotations annotations) {
        return withAnnotations(annotations);
    }

    @Override
    public String toString() {
        return getDelegate() + "!!";
    }

    @Override
    protected ErrorType getDelegate() {
        return this.delegate;
    }

    public final ErrorType getOriginal() {
        return this.delegate;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    /**
     * Builds a new wrapper around the given delegate with the same flag and leaves this instance
     * untouched.
     */
    @Override
    public DefinitelyNotNullType withDelegate(ErrorType errorType) {
        Intrinsics.f(errorType, "delegate");
        return new DefinitelyNotNullType(errorType, this.nullable);
    }

    @Override
    public DefinitelyNotNullType withAnnotations(Annotations annotations) {
        Intrinsics.f(annotations, "newAnnotations");
        return new DefinitelyNotNullType(getDelegate().replaceAnnotations(annotations), this.nullable);
    }
}
