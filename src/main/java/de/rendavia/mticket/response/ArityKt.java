/*
 * Returns how many parameters a callable declaration has, after a non-null check on it.
 */
package de.rendavia.mticket.response;

public final class ArityKt {
    public static final int arity(CallableDeclaration<?> callable) {
        Intrinsics.checkNotNullParameter(callable, "$this$arity");
        return callable.getParameters().size();
    }
}
