/*
 * Sets a RentalStationInfoModal's image loader by writing its appImageLoader field directly.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.modal.RentalStationInfoModal;

public final class RentalStationInfoSetter {

    public static void setModel(RentalStationInfoModal rentalStationInfoModal, AppImageLoader presenter) {
        rentalStationInfoModal.appImageLoader = presenter;
    }
}
