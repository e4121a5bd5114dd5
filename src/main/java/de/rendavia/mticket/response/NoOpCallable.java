/*
 * Singleton CallableDeclaration with no parameters, a void return type and a null default value;
 * call always ends in an UnsupportedOperationException.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Type;
import java.util.List;

public final class NoOpCallable implements CallableDeclaration {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public Void getDefaultValue() {
        return null;
    }

    private NoOpCallable() {
    }

    @Override
    public List<Type> getParameterTypes() {
        return CollectionUtils.emptyMutableList();
    }

    @Override
    public Type getReturnType() {
        // Void.TYPE is the primitive void class, not the java.lang.Void wrapper class.
        Class cls = Void.TYPE;
        Intrinsics.checkNotNullValue(cls, "Void.TYPE");
        return cls;
    }

    @Override
    public Object call(Object[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Thrown for every argument array, so this declaration can describe itself but can never
        // be invoked.
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }
}
