/*
 * A read-only source of ticket items: the full list, the recent items, and a set without
 * duplicates.
 */
package de.rendavia.mticket.response;

import java.util.List;
import java.util.Set;

public interface TicketItemSource {
    List<TicketItem> getItems();

    List<TicketItem> getRecentItems();

    Set<TicketItem> getUniqueItems();
}
