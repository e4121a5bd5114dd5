/*
 * Listener for a rental setup flow: one callback reports a new setup step, the other a changed
 * station together with the step it applies to.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalStationWithAvailabilities;
import com.vallato.ondemand.rental.setup.SetupStep;

public interface RentalSetupCallbacks {
    void onSetupChanged(SetupStep setup);

    void onStationChanged(RentalStationWithAvailabilities station, SetupStep setup);
}
