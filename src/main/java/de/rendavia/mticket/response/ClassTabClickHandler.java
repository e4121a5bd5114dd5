/*
 * Turns a tap on a class tab into that tab's value id and passes it to the item's onClassSelected
 * callback. WayAndClassAdapter registers it on the interactive class toggle.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClassTabClickHandler extends Lambda implements Function1 {

    final WayAndClassAdapter.WayAndClassItem item;

    ClassTabClickHandler(WayAndClassAdapter.WayAndClassItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object o) {
        // The boxed argument is cast to Number, so an argument of any other type throws
        // ClassCastException.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int tabIndex) {
        Function1 onClassSelected = item.getClassSelection().getOnClassSelected();
        String valueId = null;

        TicketProductProperty property = null;
        // Only index 0 reads the first tab; every other index reads the second. A tab without data
        // sends null, e.g. tabIndex 1 with no second tab calls onClassSelected(null).
        if (tabIndex == 0) {
            property = item.getClassSelection().getFirstTabData();
            if (property != null) {
                valueId = property.getValueId();
            }
        } else {
            property = item.getClassSelection().getSecondTabData();
            if (property != null)
                valueId = property.getValueId();
        }

        onClassSelected.invoke(valueId);
    }

}
