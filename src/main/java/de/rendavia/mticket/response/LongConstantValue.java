/*
 * Constant that holds a long; its type is looked up as the long type of the given module's
 * built-ins, and it prints as, for example, 42.toLong().
 */
package de.rendavia.mticket.response;

public final class LongConstantValue extends ObjectHolder<Long> {
    public LongConstantValue(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public ValueType getType(TypeDeclaration module) {
        Intrinsics.f(module, "module");
        ValueType longType = module.getBuiltIns().getLongType();
        Intrinsics.e(longType, "module.builtIns.longType");
        return longType;
    }

    public String toString() {
        return ((Number) getValue()).longValue() + ".toLong()";
    }
}
