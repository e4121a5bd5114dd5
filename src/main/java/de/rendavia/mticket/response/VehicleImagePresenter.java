/*
 * Fills a booking card: progress bar, start and end times, price, status label and colors. bind
 * draws the card once and then subscribes a BookingProgressCallback to the controller's ticks.
 * That callback calls back through computeProgress and scheduleUpdate, so ticks and bind share one
 * progress formula and one text path. Each bind disposes the previous subscription, and dispose
 * ends the current one.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vallato.core.model.Locale;
import com.vallato.core.model.RentalBooking;
import com.vallato.ondemand.rental.R;

import kotlin.text.StringsKt;
import kotlin.Pair;

public final class VehicleImagePresenter implements Disposable {

    /**
     * Tick subscription from the latest bind. It is null until the first bind.
     */
    private Disposable disposable;

    private final Context context;

    private final Locale locale;

    private final RentalBookingBinding binding;

    /**
     * Gives bind its current time and drives tick callbacks through onTick.
     */
    private final BookingTimeController bookingTimeController;

    public VehicleImagePresenter(Context context, Locale locale, RentalBookingBinding binding, BookingTimeController bookingTimeController) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bookingTimeController, "bookingTimeController");
        this.context = context;
        this.locale = locale;
        this.binding = binding;
        this.bookingTimeController = bookingTimeController;
        // A maximum of 1000 matches calculateProgress, which returns thousandths.
        binding.progressBar.setMax(1000);
    }

    /**
     * Static entry point for BookingProgressCallback, which has no access to the private
     * postUpdate.
     */
    public static final void scheduleUpdate(RentalBookingBinding binding, RentalBooking booking, VehicleImagePresenter presenter, long time) {
        postUpdate(binding, booking, presenter, time);
    }

    public static final int computeProgress(RentalBooking booking, long endTime, long startTime, long now) {
        return calculateProgress(booking, endTime, startTime, now);
    }

    private static final void postUpdate(RentalBookingBinding binding, RentalBooking booking, VehicleImagePresenter presenter, long time) {
        // View.post defers the text change to the UI thread's queue, so tick callbacks may come
        // from any thread.
        binding.getRoot().post(() -> setEndTimeText(binding, booking, presenter, time));
    }

    private static final void setEndTimeText(RentalBookingBinding binding, RentalBooking booking, VehicleImagePresenter presenter, long time) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(booking, "$booking");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Despite the method's name, the text set here is the remaining-time label, built from the
        // given time.
        binding.timeRemaining.setText(RentalTimeFormatter.formatBookingTime(booking, presenter.context, time));
    }

    // Progress in thousandths, measured up to the end time once paid, else up to the latest lease time.
    private static final int calculateProgress(RentalBooking booking, long endTime, long startTime, long now) {
        // The product is taken in long before dividing, then narrowed to int. Example: paid, start
        // 0, end 60000, now 15000 gives 1000 * 15000 / 60000 = 250. A now before start yields a
        // negative value. A divisor of zero makes the long division throw ArithmeticException.
        return (int) (1000 * (now - startTime) / (RentalBookingUtils.isPaid(booking) ? endTime - startTime
                : RentalTimeFormatter.getLatestLeaseTimeMillis(booking) - startTime));
    }

    @Override
    public void dispose() {
        // The field still holds the disposed subscription afterwards, and a later bind disposes it
        // again before replacing it.
        Disposable current = disposable;
        if (current != null) {
            current.dispose();
        }
    }

    /**
     * Draws the whole card for one booking, then replaces the tick subscription. Calling it again
     * with another booking reuses the same binding.
     */
    public final void bind(RentalBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        RentalBookingBinding binding = this.binding;
        long startTime = RentalTimeFormatter.getStartTimeMillis(booking);
        long endTime = RentalTimeFormatter.getEndTimeMillis(booking);
        long now = bookingTimeController.getCurrentTimeMillis();
        // The time texts and bar are touched only for paid or started bookings. Otherwise the
        // start and end views keep whatever they last showed.
        if (RentalBookingUtils.isPaid(booking) || RentalTimeFormatter.isPastStartTime(booking, now)) {
            binding.progressBar.setProgress(calculateProgress(booking, endTime, startTime, bookingTimeController.getCurrentTimeMillis()));
            Pair<String, String> startTimeTexts = RentalFormatUtils.formatTimeRange(context, locale, startTime);
            String startTimeText = startTimeTexts.getFirst();
            String description = startTimeTexts.getSecond();
            binding.startTime.setText(startTimeText);
            binding.startTime.setContentDescription(description);
            TextView startTimeView = binding.startTime;
            Intrinsics.checkNotNullExpressionValue(startTimeView, "startTime");
            CharSequence startText = binding.startTime.getText();
            // The start view is gone when its text is null or only whitespace.
            ViewExtensionsKt.setGoneIf(startTimeView, startText == null || StringsKt.isBlank(startText));
            Pair<String, String> endTimeTexts = RentalFormatUtils.formatTimeRange(context, locale, endTime);
            String endTimeText = endTimeTexts.getFirst();
            String description2 = endTimeTexts.getSecond();
            binding.endTime.setText(endTimeText);
            binding.endTime.setContentDescription(description2);
            TextView endTimeView = binding.endTime;
            Intrinsics.checkNotNullExpressionValue(endTimeView, "endTime");
            CharSequence startText2 = binding.startTime.getText();
            ViewExtensionsKt.setGoneIf(endTimeView, startText2 == null || StringsKt.isBlank(startText2));
        }
        Group activeBookingGroup = binding.activeBookingGroup;
        Intrinsics.checkNotNullExpressionValue(activeBookingGroup, "activeBookingGroup");
        // The group shows under the same paid-or-started condition that guards the block above.
        ViewExtensionsKt.visibleOr(activeBookingGroup, RentalBookingUtils.isPaid(booking) || RentalTimeFormatter.isPastStartTime(booking, now), null, 2, null);
        // The price is turned into a string with String.valueOf, then formatted with its currency.
        binding.price.setText(CurrencyFormatter.formatPriceWithDefaultLocale(String.valueOf(booking.getPrice()), booking.getCurrency(), null, 4, null));
        boolean isOvertime = RentalTimeFormatter.isPastEndTime(booking, now);
        boolean isPastStart = RentalTimeFormatter.isPastStartTime(booking, now);
        // Checks run in priority order: past end beats everything, then started but unpaid, then
        // paid, else reserved. For example, a paid booking past its end shows the overtime label,
        // not leased.
        binding.statusLabel.setText(context.getString(isOvertime ? R.string.VEHICLE_RENTAL_BOOKING_OVERTIME_LABEL
                : isPastStart && !RentalBookingUtils.isPaid(booking) ? R.string.VEHICLE_RENTAL_BOOKING_RESERVED_OVERTIME_LABEL
                : RentalBookingUtils.isPaid(booking) ? R.string.VEHICLE_RENTAL_BOOKING_LEASED_LABEL
                : R.string.VEHICLE_RENTAL_BOOKING_RESERVED_LABEL));
        // Posting once here fills the remaining-time text before the first tick arrives.
        postUpdate(binding, booking, this, now);
        int colorInt = ContextColors.getColor(context, OnDemandViewFunctionsKt.statusColor(booking.getStatus()));
        // The bar uses the status color at 70% alpha, while the indicator uses it fully opaque.
        binding.progressBar.setProgressColor(ColorUtils2.withAlpha(colorInt, 0.7F));
        binding.colorIndicator.getBackground().setTint(colorInt);
        int accessibilityColor = context.getColor(R.color.light1);
        int darkColor = context.getColor(R.color.dark1);
        // Light text is kept unless it lacks contrast against the status color, and then dark text
        // is used instead.
        if (!ContrastChecker.INSTANCE.hasSufficientContrast(context, accessibilityColor, colorInt)) {
            accessibilityColor = darkColor;
        }
        binding.statusLabel.setTextColor(accessibilityColor);
        binding.timeRemaining.setTextColor(accessibilityColor);
        binding.price.setTextColor(accessibilityColor);
        // The clock icon is tinted with the same text color so it matches the label it sits
        // beside.
        Drawable drawableOrThrow = ContextUtilsKt.getDrawableOrThrow(context, R.drawable.route_search_trip_time_s);
        DrawableCompat.setTint(drawableOrThrow, accessibilityColor);
        binding.timeRemaining.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableOrThrow, null, null, null);
        binding.startTime.setTextColor(accessibilityColor);
        binding.endTime.setTextColor(accessibilityColor);
        binding.chevron.setColorFilter(accessibilityColor, PorterDuff.Mode.SRC_ATOP);
        // Disposing first keeps a re-bound presenter from running two tickers that write to the
        // same binding.
        Disposable previous = disposable;
        if (previous != null) {
            previous.dispose();
        }
        disposable = OnDemandRequestsKt.onTick(bookingTimeController, new BookingProgressCallback(booking, now, binding, endTime, startTime, this));
    }

}
