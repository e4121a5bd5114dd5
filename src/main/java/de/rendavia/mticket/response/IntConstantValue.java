/*
 * Holds an int constant, boxed as Integer, in ObjectHolder. createDisplay ignores the stored value
 * and always answers with the module's built-in int type.
 */
package de.rendavia.mticket.response;

public final class IntConstantValue extends ObjectHolder<Integer> {
    @Override
    public SimpleType createDisplay(TypeDeclaration module) {
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleType intType = module.getBuiltIns().getIntType();
        Intrinsics.checkNotNullExpressionValue(intType, "module.builtIns.intType");
        return intType;
    }

    public IntConstantValue(int value) {
        super(Integer.valueOf(value));
    }
}
