/*
 * Immutable pair of a property Name and a value of a ResponseBase subtype. Both parts are fixed at
 * construction and read back through the two getters.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class PropertyWithType<Type extends ResponseBase> {

    private final Name propertyName;

    private final Type underlyingType;

    public PropertyWithType(Name underlyingPropertyName, Type underlyingType) {
        // Both arguments go through Intrinsics.checkNotNullParameter, with their parameter names,
        // before either field is assigned.
        Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.propertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    public final Name getPropertyName() {
        return this.propertyName;
    }

    public final Type getUnderlyingType() {
        return this.underlyingType;
    }
}
