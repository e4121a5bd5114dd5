/*
 * Reports whether an identity's key is a flexible type whose lower and upper bounds differ in
 * isValid. A key of any other type gives false.
 */
package de.rendavia.mticket.response;

public final class TypeBoundsChecker {
    public final static boolean isMismatchedBounds(ProductIdentity identity) {
        return computeMismatchedBounds(identity);
    }

    private final static boolean computeMismatchedBounds(ProductIdentity _this) {
        FlexibleKotlinType flexibleKotlinType = _this.getKey() instanceof FlexibleKotlinType
                ? (FlexibleKotlinType)_this.getKey() : null;
        if (flexibleKotlinType == null) {
            return false;
        }
        // A valid lower bound with an invalid upper bound gives true, and two valid or two invalid
        // bounds give false.
        return flexibleKotlinType.getLowerBound().isValid() != flexibleKotlinType.getUpperBound().isValid();
    }
}
