/*
 * Holds a double constant whose display type is the module's built-in double type.
 */
package de.rendavia.mticket.response;

public final class DoubleValue extends ValueHolder2<Double> {
    public DoubleValue(double d) {
        super(d);
    }

    @Override
    public ResolvedType createDisplay(TypeDeclaration module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ResolvedType doubleType = module.getBuiltIns().getDoubleType();
        Intrinsics.checkNotNullExpressionValue(doubleType, "module.builtIns.doubleType");
        return doubleType;
    }

    @Override
    public String toString() {
        return getValue().doubleValue() + ".toDouble()";
    }
}
