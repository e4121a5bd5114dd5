/*
 * Reflective Type for an array whose element is any Type, such as a parameterized type, with
 * equality matching any GenericArrayType that has an equal component type.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class GenericArrayTypeImpl implements GenericArrayType, Type {
    private final Type componentType;

    public GenericArrayTypeImpl(Type elementType) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        this.componentType = elementType;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // Any GenericArrayType implementation can compare equal to this one, so hashCode has to
        // depend on the component type alone, as it does.
        return (other instanceof GenericArrayType) && Intrinsics.areEqual(getGenericComponentType(), ((GenericArrayType) other).getGenericComponentType());
    }

    @Override // java.lang.reflect.GenericArrayType
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override // java.lang.reflect.Type
    public String getTypeName() {
        // Appends [] to the text that Types.typeToString gives for the component.
        return Types.typeToString(this.componentType) + "[]";
    }

    @Override // java.lang.Object
    public int hashCode() {
        return getGenericComponentType().hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return getTypeName();
    }
}
