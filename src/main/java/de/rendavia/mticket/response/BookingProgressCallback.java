/*
 * Refreshes one rental booking card on each clock tick. The progress bar moves only while the
 * booking is paid or past its start, and the remaining-time text update is always posted. Booking,
 * bind time, and start and end times are captured once, so every tick reuses them.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BookingProgressCallback extends Lambda implements Function1 {
    final RentalBooking booking;
    final long now;
    final RentalBookingBinding binding;
    final long endTime;
    final long startTime;
    final VehicleImagePresenter presenter;

    BookingProgressCallback(RentalBooking booking, long now, RentalBookingBinding binding, long endTime, long startTime, VehicleImagePresenter presenter) {
        super(1);
        this.booking = booking;
        this.now = now;
        this.binding = binding;
        this.endTime = endTime;
        this.startTime = startTime;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value) {
        // Ticks arrive boxed, so any Number is narrowed to a long tick time before the typed
        // overload runs.
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long time) {
        // The gate tests the captured bind-time now, not the tick time, so an unpaid booking that
        // passes its start after bind gets no bar updates here until bind runs again.
        if (RentalBookingUtils.isPaid(this.booking) || RentalTimeFormatter.isPastStartTime(this.booking, this.now)) {
            this.binding.progressBar.setProgress(VehicleImagePresenter.computeProgress(this.booking, this.endTime, this.startTime, time));
        }
        VehicleImagePresenter.scheduleUpdate(this.binding, this.booking, this.presenter, time);
    }
}
