/*
 * Callback contract for code that reacts when the active region changes.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;

public interface RegionListener {
    void onRegionChanged(Region region);
}
