/*
 * Callback interface that receives a selected RentalBooking through one method.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;

public interface RentalBookingListener {
    void onRentalBookingSelected(RentalBooking bookingAttributes);
}
