/*
 * Constant that holds a Short and reports its type as the unsigned short class found in the given
 * module. It prints itself in Kotlin literal form.
 */
package de.rendavia.mticket.response;

public final class UShortValue extends ConstantHolder<Short> {
    public UShortValue(short value) {
        super(Short.valueOf(value));
    }

    @Override
    public ProductIdentity getType(TypeDeclaration module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ResolvedClass resolvedClass = ClassFinder.findClass(module, kotlin.reflect.jvm.internal.impl.builtins.d.a.c_5);
        ResolvedType type;
        if (resolvedClass == null) {
            type = null;
        } else {
            type = resolvedClass.getDefaultType();
        }
        // If the class is not found, or it has no default type, an error type is returned instead
        // of null.
        if (type == null) {
            type = ErrorTypes.createErrorType("Unsigned type UShort not found");
            Intrinsics.checkNotNullExpressionValue(type, "createErrorType(\"Unsigned type UShort not found\")");
        }
        return type;
    }

    @Override
    public String toString() {
        // The text is built from intValue, so a stored (short) -1 prints as "-1.toUShort()".
        return this.getValue().intValue() + ".toUShort()";
    }
}
