/*
 * Helpers that read a ride from a product identity's key, which counts only when it is a
 * DefinitelyNotNullMarker.
 */
package de.rendavia.mticket.response;

public final class SessionUtilsKt {
    /**
     * Returns false when the key is of another type or null, and otherwise the key's isActive
     * value.
     */
    public static final boolean hasActiveRide(ProductIdentity productIdentity) {
        Checks.checkNotNull(productIdentity, "<this>");
        ProductKey key = productIdentity.getKey();
        DefinitelyNotNullMarker definitelyNotNullMarker2 = null;
        if (key instanceof DefinitelyNotNullMarker) {
            definitelyNotNullMarker2 = (DefinitelyNotNullMarker) key;
        }
        if (definitelyNotNullMarker2 == null) {
            return false;
        }
        return definitelyNotNullMarker2.isActive();
    }

    /**
     * Returns the key itself when it is of that type and active, and null otherwise. So the result
     * is non-null exactly when hasActiveRide returns true.
     */
    public static final DefinitelyNotNullMarker findActiveRide(ProductIdentity productIdentity) {
        Checks.checkNotNull(productIdentity, "<this>");
        DefinitelyNotNullMarker definitelyNotNullMarker = null;
        ProductKey key = productIdentity.getKey();
        DefinitelyNotNullMarker definitelyNotNullMarker2 = key instanceof DefinitelyNotNullMarker ? (DefinitelyNotNullMarker) key : null;
        if (definitelyNotNullMarker2 != null && definitelyNotNullMarker2.isActive()) {
            definitelyNotNullMarker = definitelyNotNullMarker2;
        }
        return definitelyNotNullMarker;
    }
}
