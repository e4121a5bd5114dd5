/*
 * Represents a star projection as an out-projection of Kotlin's nullable Any type, taken once from
 * the supplied KotlinBuiltIns at construction.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class NullableAnyTypeProjection extends TypeProjectionBase {

    private final ProductIdentity type;

    public NullableAnyTypeProjection(KotlinBuiltIns kotlinBuiltIns) {
        super();
        Intrinsics.checkNotNullParameter(kotlinBuiltIns, "kotlinBuiltIns");
        ErrorType nullableAnyType = kotlinBuiltIns.getNullableAnyType();
        Intrinsics.checkNotNullExpressionValue(nullableAnyType, "kotlinBuiltIns.nullableAnyType");
        this.type = nullableAnyType;
    }

    @Override
    public TypeVariance getProjectionKind() {
        // Out variance with a nullable Any bound lets the projection read values as Any? and write
        // none, which is what a star means.
        return TypeVariance.OUT_VARIANCE;
    }

    @Override
    public ProductIdentity getType() {
        return this.type;
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }

    @Override
    public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }
}
