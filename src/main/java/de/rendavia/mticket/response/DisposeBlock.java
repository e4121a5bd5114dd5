/*
 * Adapts a Kotlin zero-argument block to the Function0 shape; invoke runs the block and returns
 * Unit.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisposeBlock extends Lambda implements Function0 {
    final Function0<Unit> block;

    DisposeBlock(Function0<Unit> block) {
        // Arity 0 matches Function0.
        super(0);
        this.block = block;
    }

    public final void invokeBlock() {
        this.block.invoke();
    }

    @Override
    public Object invoke() {
        invokeBlock();
        return Unit.INSTANCE;
    }
}
