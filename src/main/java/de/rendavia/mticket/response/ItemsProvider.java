/*
 * Supplies the RouteSection list that belongs to a given ClassKey.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ItemsProvider {

    List<RouteSection> provideItems(ClassKey classKey);
}
