/*
 * Wraps a float constant, reports the module's built-in float type as its display type, and prints
 * itself as a float literal.
 */
package de.rendavia.mticket.response;

public final class FloatConstantValue extends ValueHolder2<Float> {
    public FloatConstantValue(float value) {
        super(Float.valueOf(value));
    }

    @Override
    public ErrorType createDisplay(TypeDeclaration module) {
        Intrinsics.f(module, "module");
        ErrorType floatType = module.getBuiltIns().getFloatType();
        Intrinsics.e(floatType, "module.builtIns.floatType");
        return floatType;
    }

    @Override
    public String toString() {
        // Float formatting yields text such as 1.5.toFloat() for the value 1.5.
        return ((Number) getValue()).floatValue() + ".toFloat()";
    }
}
