/*
 * Helpers that treat two TicketProductProperty values as the same when both their id and value id
 * match, and that search a list for such a match.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductProperty;

import java.util.Collection;
import java.util.List;

public final class TicketProductPropertyMatcher {

    public static final boolean containsProperty(List<TicketProductProperty> list, TicketProductProperty ticketProductProperty) {
        return anyMatches(list, ticketProductProperty);
    }

    public static final boolean isSameProperty(TicketProductProperty ticketProductProperty, TicketProductProperty ticketProductProperty2) {
        return sameIdAndValue(ticketProductProperty, ticketProductProperty2);
    }

    /**
     * Linear scan that stops at the first match; an empty list returns false at once.
     */
    private static final boolean anyMatches(List<TicketProductProperty> list, TicketProductProperty ticketProductProperty) {
        if ((list instanceof Collection) && list.isEmpty()) {
            return false;
        }
        for (TicketProductProperty sameIdAndValue : list) {
            if (sameIdAndValue(sameIdAndValue, ticketProductProperty)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id and value id are compared, both through Intrinsics.areEqual; other fields of the
     * properties are ignored.
     */
    private static final boolean sameIdAndValue(TicketProductProperty ticketProductProperty, TicketProductProperty ticketProductProperty2) {
        return Intrinsics.areEqual(ticketProductProperty.getId(), ticketProductProperty2.getId()) && Intrinsics.areEqual(ticketProductProperty.getValueId(), ticketProductProperty2.getValueId());
    }
}
