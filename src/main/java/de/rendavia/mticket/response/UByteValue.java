/*
 * Constant value for an unsigned byte, stored as a signed Byte. getType resolves the unsigned byte
 * class in the given module, and an error type takes its place when that class is absent.
 */
package de.rendavia.mticket.response;

public final class UByteValue extends ConstantValue<Byte> {
    public UByteValue(byte value) {
        super(value);
    }

    @Override
    public ProductIdentity getType(TypeDeclaration module) {
        Intrinsics.checkNotNullParameter(module, "module");
        // Either a class that is not found or a class without a default type leads to the error
        // type below.
        ResolvedClass resolvedClass = TypeResolver.findClass(module, kotlin.reflect.jvm.internal.impl.builtins.d.a.b_5);
        ResolvedType type;
        if (resolvedClass == null) {
            type = null;
        } else {
            type = resolvedClass.getDefaultType();
        }
        if (type == null) {
            type = ErrorTypes.createErrorType("Unsigned type UByte not found");
            Intrinsics.checkNotNullExpressionValue(type, "createErrorType(\"Unsigned type UByte not found\")");
        }
        return type;
    }

    @Override
    public String toString() {
        // intValue sign-extends the stored byte, so a byte of -1 prints as "-1.toUByte()", not
        // 255.
        return ((Number) getValue()).intValue() + ".toUByte()";
    }
}
