/*
 * Two predicates on cs1 values, each taking the receiver as its only argument.
 */
package de.rendavia.mticket.response;

public final class ChainUtils {
    public static final boolean isDirectRouteChain(cs1 productIdentity) {
        Intrinsics.f(productIdentity, "<this>");
        cn4 key = productIdentity.l1();
        // True when l1() is an rq0 directly, or is a pz0 whose p1() is an rq0; any other key gives
        // false.
        if (!(key instanceof rq0)) {
            return (key instanceof pz0) && (((pz0) key).p1() instanceof rq0);
        }
        return true;
    }

    public static final boolean isCheckedChain(cs1 productIdentity) {
        Intrinsics.f(productIdentity, "<this>");
        return ck4.m(productIdentity);
    }
}
