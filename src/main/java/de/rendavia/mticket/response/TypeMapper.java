/*
 * Contract for building T values from names and primitives, boxing them, and rendering descriptor
 * strings.
 */
package de.rendavia.mticket.response;

public interface TypeMapper<T> {
    String toDescriptorString(T type);

    T boxType(T type);

    T fromPrimitive(kotlin.reflect.jvm.internal.impl.builtins.c primitiveType);

    T getAnyType();

    T fromName(String name);

    T fromFqName(String name);
}
