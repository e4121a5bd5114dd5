/*
 * Singleton mapper from an int to an ImageDelegate.Item; the generic invoke unboxes any Number
 * with intValue, so an argument that is not a Number fails with ClassCastException.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModalAdapter$items$1 extends Lambda implements Function1 {
    public static final ActionModalAdapter$items$1 INSTANCE = new ActionModalAdapter$items$1();

    public final Object invoke(int image) {
        return new ImageDelegate.Item(image, false, 2, null);
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    ActionModalAdapter$items$1() {
        super(1);
    }
}
