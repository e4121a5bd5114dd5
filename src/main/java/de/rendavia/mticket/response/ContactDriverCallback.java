/*
 * Zero-argument click action for the contact-driver item: when invoked, it hands the booking's
 * driver to the owning adapter's contact handler and returns Unit.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Driver;
import com.vallato.core.model.RideHailingBooking;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactDriverCallback extends Lambda implements Function0 {
    final RideHailingBooking booking;
    final RideHailingDriverAdapter owner;

    @Override
    public Object invoke() {
        invokeContactDriver();
        return Unit.INSTANCE;
    }

    ContactDriverCallback(RideHailingBooking booking, RideHailingDriverAdapter owner) {
        super(0);
        this.booking = booking;
        this.owner = owner;
    }

    public final void invokeContactDriver() {
        // The driver is read at click time, not when the callback is built; with no driver the
        // click does nothing.
        Driver driver = booking.getDriver();
        if (driver != null) {
            RideHailingDriverAdapter.getOnContactClick(owner).invoke(driver);
        }
    }
}
