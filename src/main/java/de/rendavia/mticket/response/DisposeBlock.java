package de.rendavia.mticket.response;

/**
 * Wraps a Unit-returning block as a zero-argument ValueProvider. invoke runs the block and returns
 * UnitValue.INSTANCE.
 */
final class DisposeBlock extends Lambda implements ValueProvider {
    final ValueProvider<UnitValue> block;

    DisposeBlock(ValueProvider<UnitValue> block) {
        super(0);
        this.block = block;
    }

    public final void invokeBlock() {
        this.block.invoke();
    }

    @Override
    public Object invoke() {
        invokeBlock();
        return UnitValue.INSTANCE;
    }
}
