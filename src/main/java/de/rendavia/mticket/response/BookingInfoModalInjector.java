/*
 * Assigns an AppImageLoader directly into the appImageLoader field of a BookingInfoModal.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.modal.BookingInfoModal;

public final class BookingInfoModalInjector {
    public static void setDetails(BookingInfoModal modal, AppImageLoader appImageLoader) {
        modal.appImageLoader = appImageLoader;
    }
}
