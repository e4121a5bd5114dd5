/*
 * wrap forwards a KotlinType to a private helper that calls FlexibleTypesKt.f with false and mask
 * 1.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;

public final class ResultWrapper {

    public static final KotlinType wrap(KotlinType kotlinType) {
        return wrapWithDefault(kotlinType);
    }

    private static final KotlinType wrapWithDefault(KotlinType kotlinType) {
        return FlexibleTypesKt.f(kotlinType, false, 1, (Object) null);
    }
}
