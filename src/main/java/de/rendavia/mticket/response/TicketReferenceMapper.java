/*
 * Converts ticket identifications into TicketReference objects and groups host-identified entities
 * by host, treating a null input list as empty.
 */
package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.model.HostIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TicketReferenceMapper {

    public static <T extends TicketIdentification> ArrayList<TicketReference> toTicketReferences(List<T> ticketIdentifications) {
        ArrayList<TicketReference> ticketReferences = new ArrayList<>();

        if (ticketIdentifications != null) {
            for (T ticketIdentification : ticketIdentifications) {
                // Creates one reference per element, in input order.
                ticketReferences.add(new TicketReference(ticketIdentification));
            }
        }

        return ticketReferences;
    }

    public static <T extends HostIdentification> Map<String, List<T>> groupByHost(List<T> entities) {
        Map<String, List<T>> hostMap = new HashMap<>();

        if (entities != null) {
            for (T entity : entities) {
                // For example, entities with hosts A, B, A yield {A=[first, third], B=[second]};
                // each list keeps input order, while the map's key order is unspecified.
                if (hostMap.containsKey(entity.getHost())) {
                    hostMap.get(entity.getHost()).add(entity);
                } else {
                    List<T> entitiesForHost = new ArrayList<>();
                    entitiesForHost.add(entity);
                    hostMap.put(entity.getHost(), entitiesForHost);
                }
            }
        }
        return hostMap;
    }
}
