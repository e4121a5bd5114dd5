/*
 * Receives the outcome of a region time choice: either a dismissal or a selection.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.search.RegionTime;

public interface RegionTimeCallback {

    void onDismissed();

    void onRegionSelected(boolean enableRegion, RegionTime regionTime);
}
