/*
 * Lets requiredLongArgument turn a missing long into argThrow's exception through
 * longArgumentLazy.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Function wrapper around argThrow, passed as the lazy long default. Invoking it always throws
 * IllegalArgumentException.
 */
final class MissingArgLongRef extends FunctionRef implements Function1 {
    public static final MissingArgLongRef INSTANCE;
    @Override
    public Object invoke(Object obj) {
        return invoke((KProperty<?>) ((KProperty) obj));
    }

    static {
        INSTANCE = new MissingArgLongRef();
    }

    MissingArgLongRef() {
        // Passes FunctionRef arity 1 and argThrow's owner class, name and JVM descriptor; INSTANCE
        // is the only object created, in the static initializer.
        super(1, FragmentArgsKt.class, "argThrow", "argThrow(Lkotlin/reflect/KProperty;)Ljava/lang/Void;", 1);
    }

    public final Void invoke(KProperty<?> p0) {
        Intrinsics.f(p0, "p0");
        FragmentArgsKt.argThrow(p0);
        throw new NothingValueException();
    }
}
