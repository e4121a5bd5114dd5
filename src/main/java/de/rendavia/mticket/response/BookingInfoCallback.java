package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.modal.BookingInfoModal;

/**
 * Fixes AndroidInjector and its Factory to the BookingInfoModal type.
 */
public interface BookingInfoCallback extends AndroidInjector<BookingInfoModal> {

    interface BookingInfoCallbackListener extends AndroidInjector.Factory<BookingInfoModal> {
    }
}
