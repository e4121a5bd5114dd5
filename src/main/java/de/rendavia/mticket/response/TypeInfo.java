/*
 * Wraps a java.lang.reflect.Type so that wrappers compare, hash and print by that Type; the shared
 * factory picks the wrapper subclass.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class TypeInfo implements PackageProvider {
    public static final TypeInfoFactory factory = new TypeInfoFactory(null);

    protected abstract Type getType();

    /**
     * The subclass is ignored: any two TypeInfo instances with equal types are equal, matching
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof TypeInfo && Intrinsics.areEqual(this.getType(), ((TypeInfo)o).getType());
    }

    @Override
    public int hashCode() {
        return this.getType().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return this.getClass().getName() + ": " + this.getType();
    }

    @Override
    public RouteSection getPackageFragment(FqName fqName) {
        return PackageProvider.DefaultImpls.getPackageFragment(this, fqName);
    }

    public static final class TypeInfoFactory {

        /**
         * int.class becomes PrimitiveTypeInfo, array classes such as String[].class and generic
         * array types become ArrayTypeInfo, wildcards become WildcardTypeInfo, and anything else,
         * such as a parameterized type, becomes ReflectTypeInfo.
         */
        public final TypeInfo create(@NotNull Type type) {
            Intrinsics.checkNotNullParameter(type, "type");
            if (type instanceof Class && ((Class)type).isPrimitive()) {
                return new PrimitiveTypeInfo((Class<?>)type);
            }
            // int[].class is a Class but not primitive, so it reaches this test and becomes
            // ArrayTypeInfo.
            if (!(type instanceof GenericArrayType) && ((!(type instanceof Class)) || (!((Class<?>)type).isArray()))) {
                return type instanceof WildcardType ? new WildcardTypeInfo((WildcardType)type) : new ReflectTypeInfo(type);
            }
            return new ArrayTypeInfo(type);
        }

        private TypeInfoFactory() {
        }

        public TypeInfoFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
