package de.rendavia.mticket.response;

final class InvokeOnCancelHandler extends BaseState {

    private final Function1<Throwable, UnitValue> onCancelAction;

    public InvokeOnCancelHandler(Function1<? super Throwable, UnitValue> onCancelAction) {
        this.onCancelAction = (Function1<Throwable, UnitValue>)onCancelAction;
    }

    @Override
    public void a(Throwable cause) {
        onCancelAction.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails with ClassCastException, while null is passed through to
        // the action.
        a((Throwable) o);
        return UnitValue.INSTANCE;
    }

    @Override
    public String toString() {
        // The identity hash distinguishes handlers that wrap the same action type.
        return "InvokeOnCancel[" + DebugUtils.getSimpleClassName(onCancelAction) + "@" + DebugUtils.identityHash(this) + "]";
    }

}
