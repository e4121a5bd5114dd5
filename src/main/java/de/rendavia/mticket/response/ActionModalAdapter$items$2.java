/*
 * Singleton mapper from an int to a ModalIconAdapter.IconItem; the generic invoke unboxes the
 * Number argument with intValue before building the item.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActionModalAdapter$items$2 extends Lambda implements Function1 {
    public static final ActionModalAdapter$items$2 INSTANCE = new ActionModalAdapter$items$2();

    public final Object invoke(int icon) {
        return new ModalIconAdapter.IconItem(icon);
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    ActionModalAdapter$items$2() {
        super(1);
    }
}
