package de.rendavia.mticket.response;

/**
 * Shared action that does nothing, for tab requests that only switch tab.
 */
final class EmptyAction extends LambdaBase implements ValueProvider {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return UnitValue.INSTANCE;
    }

    public final void perform() {
    }
}
