/*
 * Turns a tap on a way tab into that tab's value id and passes it to the item's onWaySelected
 * callback. WayAndClassAdapter registers it on the interactive way toggle.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WayTabClickHandler extends Lambda implements Function1 {

    final WayAndClassAdapter.WayAndClassItem item;

    WayTabClickHandler(WayAndClassAdapter.WayAndClassItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the boxed argument to Number before reading its int value; any other argument type
        // throws ClassCastException.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
        Function1 onWaySelected = item.getWaySelection().getOnWaySelected();
        String valueId = null;

        TicketProductProperty property = null;
        // Only index 0 reads the first tab; any other index reads the second. A tab without data
        // sends null, e.g. index 1 with no second tab calls onWaySelected(null).
        if (it == 0) {
            property = item.getWaySelection().getFirstTabData();
            if (property != null) {
                valueId = property.getValueId();
            }
        } else {
            property = item.getWaySelection().getSecondTabData();
            if (property != null)
                valueId = property.getValueId();
        }

        onWaySelected.invoke(valueId);
    }

}
