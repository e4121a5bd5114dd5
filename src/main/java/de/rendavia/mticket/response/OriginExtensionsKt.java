/*
 * Static helpers that attach an origin ProductIdentity to a WrappedType result. unwrapOrigin turns
 * a SearchProvider into its filters and anything else into null. wrapWithOrigin and
 * transformOrigin both unwrap first and then hand the outcome to wrapResult. When no origin comes
 * out of that, wrapResult returns the type unchanged.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.WrappedType;
import kotlin.NoWhenBranchMatchedException;

public final class OriginExtensionsKt {

    /** Extracts the [ProductIdentity] from this [SearchProvider] or null if not present. */
    public static final ProductIdentity unwrapOrigin(ProductIdentity productIdentity) {
        Intrinsics.f(productIdentity, "<this>");
        if (productIdentity instanceof SearchProvider) {
            return ((SearchProvider) productIdentity).getFilters();
        }
        return null;
    }

    public static final WrappedType wrapWithOrigin(WrappedType kotlinType, ProductIdentity origin) {
        Intrinsics.f(kotlinType, "<this>");
        Intrinsics.f(origin, "origin");
        // An origin that is not a SearchProvider unwraps to null, so wrapResult returns kotlinType
        // as it is and the origin is dropped.
        return wrapResult(kotlinType, unwrapOrigin(origin));
    }

    public static final WrappedType transformOrigin(WrappedType kotlinType, ProductIdentity origin, Function1<? super ProductIdentity, ? extends ProductIdentity> transform) {
        Intrinsics.f(kotlinType, "<this>");
        Intrinsics.f(origin, "origin");
        Intrinsics.f(transform, "transform");
        ProductIdentity invoke = unwrapOrigin(origin);
        // transform runs only when unwrapping produced a value, so it is never called with null;
        // otherwise kotlinType comes back unchanged.
        return wrapResult(kotlinType, invoke != null ? transform.invoke(invoke) : null);
    }

    public static final ProductIdentity unwrapOrSelf(ProductIdentity productIdentity) {
        Intrinsics.f(productIdentity, "<this>");
        ProductIdentity unwrapOrigin = unwrapOrigin(productIdentity);
        // Example: a SearchProvider with non-null filters yields those filters; any other
        // identity, or a SearchProvider whose filters are null, yields productIdentity itself.
        return unwrapOrigin == null ? productIdentity : unwrapOrigin;
    }

    /**
     * A null productIdentity returns kotlinType itself. SimpleWrappedType becomes
     * SuccessWithOrigin, FlexibleKotlinType becomes FailureWithOrigin, and any other subtype
     * throws NoWhenBranchMatchedException.
     */
    public static final WrappedType wrapResult(WrappedType kotlinType, ProductIdentity productIdentity) {
        Intrinsics.f(kotlinType, "<this>");
        if (productIdentity == null) {
            return kotlinType;
        }
        if (kotlinType instanceof SimpleWrappedType) {
            return new SuccessWithOrigin((SimpleWrappedType) kotlinType, productIdentity);
        }
        if (!(kotlinType instanceof FlexibleKotlinType)) {
            throw new NoWhenBranchMatchedException();
        }
        return new FailureWithOrigin((FlexibleKotlinType) kotlinType, productIdentity);
    }
}
