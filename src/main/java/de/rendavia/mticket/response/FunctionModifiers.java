/*
 * Adds boolean modifier flags to function objects on top of the function types it extends.
 */
package de.rendavia.mticket.response;

public interface FunctionModifiers<R> extends FunctionTypeBase<R>, kotlin.Function<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
