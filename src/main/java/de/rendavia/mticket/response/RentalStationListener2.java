/*
 * Fixes FragmentInjector and its Factory to RentalStationInfoModal without adding any members.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.modal.RentalStationInfoModal;

public interface RentalStationListener2 extends FragmentInjector<RentalStationInfoModal> {

    public interface Callback extends FragmentInjector.Factory<RentalStationInfoModal> {

    }


}
