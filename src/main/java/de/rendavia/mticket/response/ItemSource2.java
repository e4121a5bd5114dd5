/*
 * Declares lookup of route sections, their full collection, and an expandability flag.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public interface ItemSource2 extends wk1 {
    RouteSection findSection(v01 name);

    Collection<RouteSection> getSections();

    boolean isExpandable();
}
