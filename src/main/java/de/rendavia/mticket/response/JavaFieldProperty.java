/*
 * Describes a reflected Java field as a property. Its type is built from the field's generic type,
 * it always reports itself as not nullable, and isEnumConstant asks the field whether it is an
 * enum constant.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public final class JavaFieldProperty extends ReflectedMember implements ConstructorRef {

    private final Field member;

    public JavaFieldProperty(Field field) {
        super();
        Intrinsics.checkParameterNotNull(field, "member");
        this.member = field;
    }

    @Override
    public Field getMember() {
        return this.member;
    }

    @Override
    public TypeInfo getType() {
        TypeInfo.TypeInfoFactory typeInfoFactory = TypeInfo.Companion;
        Type genericType = getMember().getGenericType();
        Intrinsics.checkExpressionNotNull(genericType, "member.genericType");
        // The generic type keeps type arguments, such as List<String> rather than List.
        return typeInfoFactory.create(genericType);
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isEnumConstant() {
        return getMember().isEnumConstant();
    }
}
