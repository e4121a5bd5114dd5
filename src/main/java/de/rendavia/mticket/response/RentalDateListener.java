/*
 * Receives a changed rental date, or the date type whose time changed.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.setup.RentalDate;

public interface RentalDateListener {
    void onDateChanged(RentalDate date);

    void onTimeChanged(RentalDate.RentalDateType dateType);
}
