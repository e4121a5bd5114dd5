/*
 * Chooses the tab a class SegmentedToggle starts on. WayAndClassAdapter passes it to
 * ViewVisibility.afterLayout only when the item's class control stays interactive.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductProperty;
import com.vallato.ui.molecule.SegmentedToggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClassDefaultSelector extends Lambda implements Function1 {

    final WayAndClassAdapter.WayAndClassItem item;

    ClassDefaultSelector(WayAndClassAdapter.WayAndClassItem item) {
        super(1);
        this.item = item;
    }

    public final void apply(SegmentedToggle toggle) {
        Intrinsics.checkNotNullParameter(toggle, "$this$afterLayout");

        // Picks index 1 when the class default equals the second tab's valueId, else 0. A missing
        // second tab gives null, so a null default also picks 1; default "first_class" with second
        // tab "first_class" gives 1.
        String defaultValue = item.getClassSelection().getDefaultValue();
        TicketProductProperty property = item.getClassSelection().getSecondTabData();
        String secondValueId = null;
        if (property != null)
            secondValueId = property.getValueId();

        toggle.setDefault(Intrinsics.areEqual(defaultValue, secondValueId) ? 1 : 0);
    }

    @Override
    public Object invoke(Object o) {
        apply((SegmentedToggle) o);
        return Unit.INSTANCE;
    }

}
