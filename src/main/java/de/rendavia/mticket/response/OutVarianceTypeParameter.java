/*
 * Models a star projection over a type parameter: its kind is always out variance and it always
 * reports itself as a star projection. Its type is computed on first request from the type
 * parameter via StarProjectionTypes.forTypeParameter, and refining returns the same instance.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class OutVarianceTypeParameter extends TypeProjectionBase {
    private final TypeParameterDescriptor typeParameter;
    /**
     * Holds the projected type, created lazily with PUBLICATION mode passed to LazyFactory.lazy,
     * so construction itself never calls StarProjectionTypes.
     */
    private final ValueHolder3 lazyDefaultType;

    public OutVarianceTypeParameter(TypeParameterDescriptor typeParameter) {
        super();
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        this.typeParameter = typeParameter;
        this.lazyDefaultType = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new Function0<ProductIdentity>() {
            @Override
            public final ProductIdentity invoke() {
                return StarProjectionTypes.forTypeParameter(OutVarianceTypeParameter.this.typeParameter);
            }
        });
    }

    private final ProductIdentity getDefaultType() {
        return (ProductIdentity) this.lazyDefaultType.getValue();
    }

    @Override
    public TypeVariance getProjectionKind() {
        return TypeVariance.OUT_VARIANCE;
    }

    @Override
    public ProductIdentity getType() {
        return this.getDefaultType();
    }

    @Override
    public boolean isStarProjection() {
        return true;
    }

    @Override
    public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // No refined copy is made; the refiner is only null-checked.
        return this;
    }
}
