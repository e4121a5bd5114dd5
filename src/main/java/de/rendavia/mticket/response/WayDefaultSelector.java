/*
 * Chooses the tab a SegmentedToggleIcons starts on. WayAndClassAdapter passes it to
 * ViewVisibility.afterLayout only when the way control stays interactive.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductProperty;
import com.vallato.ui.molecule.SegmentedToggleIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WayDefaultSelector extends Lambda implements Function1 {

    final WayAndClassAdapter.WayAndClassItem item;

    WayDefaultSelector(WayAndClassAdapter.WayAndClassItem item) {
        super(1);
        this.item = item;
    }

    public final void apply(SegmentedToggleIcons icons) {
        Intrinsics.checkNotNullParameter(icons, "$this$afterLayout");

        // Gives index 1 when the way default equals the second tab's valueId, otherwise 0. With no
        // second tab the id is null, so a null default also gives 1; default "round" with second
        // tab "round" gives 1.
        String defaultValue = item.getWaySelection().getDefaultValue();
        TicketProductProperty property = item.getWaySelection().getSecondTabData();
        String secondValueId = null;
        if (property != null)
            secondValueId = property.getValueId();

        icons.setDefault(Intrinsics.areEqual(defaultValue, secondValueId) ? 1 : 0);
    }

    @Override
    public Object invoke(Object o) {
        apply((SegmentedToggleIcons) o);
        return Unit.INSTANCE;
    }

}
