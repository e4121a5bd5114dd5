/*
 * Value holder that stores null and reports, for any module, that module's built-in nullable
 * Nothing type.
 */
package de.rendavia.mticket.response;

public final class NullableNothingTypeResolver extends ValueHolder2<Void> {
    public NullableNothingTypeResolver() {
        super(null);
    }

    @Override
    public SimpleType createDisplay(TypeDeclaration typeDeclaration) {
        Intrinsics.checkNotNullParameter(typeDeclaration, "module");
        SimpleType type = typeDeclaration.getBuiltIns().getNullableNothingType();
        // Fails with the named expression if the built-ins return null, so callers never receive a
        // null type.
        Intrinsics.checkNotNullExpressionValue(type, "module.builtIns.nullableNothingType");
        return type;
    }
}
