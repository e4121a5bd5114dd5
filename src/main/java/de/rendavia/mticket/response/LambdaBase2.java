/*
 * Continuation base that also reports a fixed function arity. The one-argument constructor starts
 * it with no completion. toString uses ClassNameFormatter.renderType when there is no completion
 * and the inherited continuation text otherwise.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;

public abstract class LambdaBase2 extends BaseContinuation implements FunctionBase<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Delegates with a null completion, which makes toString take the renderType branch.
     */
    public LambdaBase2(int arity) {
        this(arity, (Continuation) null);
    }

    public LambdaBase2(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String renderType = ClassNameFormatter.renderType(this);
            Intrinsics.checkNotNullExpressionValue(renderType, "Reflection.renderLambdaToString(this)");
            return renderType;
        }
        return super.toString();
    }
}
