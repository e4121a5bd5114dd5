/*
 * Declares member injection for a RentalStationInfoModal through the inject method inherited from
 * AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.modal.RentalStationInfoModal;

/**
 * Injection subcomponent for RentalStationInfoModal.
 */
public interface RentalStationInfoModalComponent extends AndroidInjector<RentalStationInfoModal> {

    /**
     * create receives the modal instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<RentalStationInfoModal> { }
}
