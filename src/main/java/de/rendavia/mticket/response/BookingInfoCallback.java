package de.rendavia.mticket.response;

import com.vallato.ondemand.modal.BookingInfoModal;

/**
 * Fixes Fragment2 and its Factory to the BookingInfoModal type.
 */
public interface BookingInfoCallback extends Fragment2<BookingInfoModal> {

    interface BookingInfoCallbackListener extends Fragment2.Factory<BookingInfoModal> {
    }
}
