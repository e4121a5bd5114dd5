/*
 * Implements java.lang.reflect.WildcardType with at most one upper and one lower bound. A null
 * upper bound is reported as Object, and a null lower bound means there are none. Equality and
 * hash code work on the bound arrays rather than the fields, so an instance can equal another
 * WildcardType implementation with the same bounds. A single unbounded instance is shared through
 * getUnbounded and the Factory.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

final class WildcardTypeImpl implements WildcardType, Type {
    public static final Factory FACTORY = new Factory(null);

    /**
     * Both bounds null, so it prints as "?" and reports Object as its upper bound.
     */
    private static final WildcardTypeImpl UNBOUNDED = new WildcardTypeImpl(null, null);

    private final Type lowerBound;
    private final Type upperBound;

    public WildcardTypeImpl(Type upperBound, Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    public static final WildcardTypeImpl getUnbounded() {
        return UNBOUNDED;
    }

    @Override
    public boolean equals(Object obj) {
        // The test accepts any WildcardType, not only this class.
        if (!(obj instanceof WildcardType)) {
            return false;
        }
        WildcardType wildcardType = (WildcardType) obj;
        return Arrays.equals(getUpperBounds(), wildcardType.getUpperBounds())
                && Arrays.equals(getLowerBounds(), wildcardType.getLowerBounds());
    }

    @Override
    public Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // Absent lower bound gives an empty array, matching a wildcard with no super bound.
        return type == null ? new Type[0] : new Type[]{type};
    }

    @Override
    public String getTypeName() {
        String str;
        // A lower bound takes precedence in the name, so "? super X" is printed whatever the upper
        // bound holds.
        if (this.lowerBound != null) {
            str = "? super " + TypeNames.nameOf(this.lowerBound);
        } else {
            Type type = this.upperBound;
            // A null upper bound and an explicit Object.class both print as "?".
            str = (type == null || Intrinsics.areEqual(type, Object.class)) ? "?" : "? extends " + TypeNames.nameOf(this.upperBound);
        }
        return str;
    }

    @Override
    public Type[] getUpperBounds() {
        // The array always has exactly one element, so (null, null) and (Object.class, null)
        // report equal bounds, compare equal and share a hash code.
        Type[] bounds = new Type[1];
        Type type = this.upperBound;
        if (type == null) {
            type = Object.class;
        }
        bounds[0] = type;
        return bounds;
    }

    @Override
    public int hashCode() {
        // Built from the same arrays that equals compares, so equal instances give equal hashes.
        return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
    }

    @Override
    public String toString() {
        return getTypeName();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker argument is ignored; this constructor only calls the private one.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WildcardTypeImpl getUnbounded() {
            return WildcardTypeImpl.getUnbounded();
        }
    }
}
