/*
 * Callback told which search input type a location was picked for and given the resulting search
 * output.
 */
package de.rendavia.mticket.response;

import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.locationsearch.model.LocationSearchOutput;

public interface LocationSearchListener {
    void onLocationSelected(LocationSearchInput.Type type, LocationSearchOutput locationSearchOutput);
}
