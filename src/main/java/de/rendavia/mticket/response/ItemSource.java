/*
 * Named element exposing its Item list and a Variance header.
 */
package de.rendavia.mticket.response;

import java.util.List;

public interface ItemSource extends Element {
    String getName();

    List<Item> getItems();

    Variance getHeader();
}
