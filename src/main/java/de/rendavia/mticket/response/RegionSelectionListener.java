/*
 * Callback invoked with the Region that was selected.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Region;

public interface RegionSelectionListener {
    void onRegionSelected(Region region);
}
