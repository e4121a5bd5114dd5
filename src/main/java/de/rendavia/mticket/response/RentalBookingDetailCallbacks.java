package de.rendavia.mticket.response;

import com.vallato.ondemand.rental.booking.detail.RentalBookingDetailFragment;

public interface RentalBookingDetailCallbacks extends Fragment2<RentalBookingDetailFragment> {

    interface Listener extends Fragment2.Factory<RentalBookingDetailFragment> {
    }
}
