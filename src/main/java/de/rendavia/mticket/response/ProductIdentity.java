/*
 * Base for identities that cache their hash code and define equality through isValid and a key
 * compared by TypeChecker.DEFAULT.equalsTypes. The hash code instead mixes metadata, parts and
 * isValid, or uses Object's identity hash when ChainUtils.isDirectRouteChain accepts the instance.
 * Subclasses supply the data through the abstract getters.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class ProductIdentity implements Searchable, RouteSearchItem {
    private int cachedHashCode;

    public ProductIdentity(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ProductIdentity() {
    }

    private final int computeHashCode() {
        if (ChainUtils.isDirectRouteChain(this)) {
            return super.hashCode();
        }
        // Example: metadata hash 2, parts hash 5 and valid give (2*31+5)*31+1 = 2078.
        return (((getMetadata().hashCode() * 31) + getParts().hashCode()) * 31) + (isValid() ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductIdentity)) {
            return false;
        }
        if (isValid() != ((ProductIdentity) obj).isValid() || !TypeChecker.DEFAULT.equalsTypes(getKey(), ((ProductIdentity) obj).getKey())) {
            return false;
        }
        return true;
    }

    // Cached lazily; zero means not computed yet.
    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // A computed value of 0 is never remembered, so such an instance recomputes on every call.
        int computeHashCode = computeHashCode();
        this.cachedHashCode = computeHashCode;
        return computeHashCode;
    }

    public abstract ProductIdentity copyWith(ProductParams productParams);

    public abstract KotlinType getKey();

    public abstract ListItem2 getMetadata();

    public abstract List<TypeProjection> getParts();

    public abstract MemberScope getTicketInfo();

    public abstract boolean isValid();
}
