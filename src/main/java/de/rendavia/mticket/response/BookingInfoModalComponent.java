/*
 * Dagger Android subcomponent whose Factory creates the member injector for each BookingInfoModal
 * instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.modal.BookingInfoModal;

/**
 * Injection subcomponent for BookingInfoModal.
 */
public interface BookingInfoModalComponent extends AndroidInjector<BookingInfoModal> {

    interface Factory extends AndroidInjector.Factory<BookingInfoModal> { }
}
