package de.rendavia.mticket.response;

/**
 * Copies the boolean it receives into the shared moving flag.
 */
final class FlagSetter extends LambdaBase implements Function1 {
    final BooleanRef moving;

    FlagSetter(BooleanRef moving) {
        super(1);
        this.moving = moving;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.moving.element = z;
    }
}
