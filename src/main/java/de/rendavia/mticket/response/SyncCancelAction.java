package de.rendavia.mticket.response;

/**
 * Disposal hook for one identity sync; after it runs, that sync's listeners dispatch nothing.
 */
final class SyncCancelAction extends LambdaBase<UnitValue> implements NoArgFunction<UnitValue> {
    final BooleanHolder isDisposed;

    SyncCancelAction(BooleanHolder isDisposed) {
        super(0);
        this.isDisposed = isDisposed;
    }

    @Override
    public UnitValue invoke() {
        markDisposed();
        return UnitValue.INSTANCE;
    }

    public final void markDisposed() {
        isDisposed.value = true;
    }
}
