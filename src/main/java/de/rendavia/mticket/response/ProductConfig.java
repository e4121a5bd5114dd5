/*
 * Pairs an optional default ProductParameter with a required list of parameters, and lets callers
 * omit either one through a bit-mask constructor that fills in defaults.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductConfig {
    private final ProductParameter defaultParameter;
    private final List<ProductParameter> parametersInfo;

    public ProductConfig(ProductParameter productParameter, List<ProductParameter> parametersInfo) {
        Intrinsics.checkNotNullParameter(parametersInfo, "parametersInfo");
        this.defaultParameter = productParameter;
        this.parametersInfo = parametersInfo;
    }

    public final List<ProductParameter> getParametersInfo() {
        return this.parametersInfo;
    }

    public final ProductParameter getDefaultParameter() {
        return this.defaultParameter;
    }

    /**
     * Bit 1 of mask swaps the parameter for null and bit 2 swaps the list for an empty list; mask
     * 2 keeps productParameter but ignores list.
     */
    public ProductConfig(ProductParameter productParameter, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : productParameter, (mask & 2) != 0 ? CollectionsKt.emptyList() : list);
    }

    /**
     * Mask 3 sets both bits: no default parameter and an empty list.
     */
    public ProductConfig() {
        this(null, null, 3, null);
    }
}
