/*
 * Function1 callback that copies each boolean it receives into a shared BooleanRef, so other
 * objects holding that reference can read the latest value.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

final class FlagSetter extends Lambda implements Function1 {
    final BooleanRef moving;

    FlagSetter(BooleanRef moving) {
        super(1);
        this.moving = moving;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        // MapReticleController passes this same reference to MapEventListener, which checks it in
        // onCameraMoveStarted.
        this.moving.element = z;
    }
}
