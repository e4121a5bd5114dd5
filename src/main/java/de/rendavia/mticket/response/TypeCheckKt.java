/*
 * Static predicate over a cs1 value, built from four separate checks.
 */
package de.rendavia.mticket.response;

public final class TypeCheckKt {
    public static final boolean isNullablePrimitiveLike(cs1 type) {
        Intrinsics.f(type, "<this>");
        // Grouped as ((q0 or zm4.d) and not ck4.m) or t0, so any type that passes t0 yields true
        // whatever the other checks give.
        return (kotlin.reflect.jvm.internal.impl.builtins.b.q0(type) || zm4.d(type)) && !ck4.m(type) || kotlin.reflect.jvm.internal.impl.builtins.b.t0(type);
    }
}
