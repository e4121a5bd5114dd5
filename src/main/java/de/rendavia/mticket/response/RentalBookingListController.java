/*
 * Turns rental bookings into rows for a delegating adapter: a title heading followed by labelled
 * sections of booking rows, or the title with an empty-state message. showRentalBookings keeps the
 * bookings the filter accepts, orders them, groups them by status and builds one section per
 * status that has a heading. Each booking row carries a callback that passes its own booking to
 * onRentalClick. The heading item is built once in the constructor and put first in every list
 * submitted by either show method.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.vallato.core.model.Locale;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.ondemand.rental.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RentalBookingListController extends DelegatingAdapter {

    private final Context context;

    private final Function1<RentalBooking, Unit> onRentalClick;

    private final HeadingDelegate.HeadingItem headerItem;

    public RentalBookingListController(Context context, AppImageLoader appImageLoader, LifecycleOwner viewLifecycleOwner, Locale locale, BookingTimeController timeController, Function1<? super RentalBooking, Unit> onRentalClick) {
        // The delegates passed to the superclass include those for the heading, label and booking
        // items that the show methods submit.
        super(new DefaultDelegate(), new HeadingDelegate(), new LabelDelegate(), new RentalBookingAdapter(appImageLoader, viewLifecycleOwner, locale, timeController));
        Intrinsics.f(context, "context");
        Intrinsics.f(appImageLoader, "appImageLoader");
        Intrinsics.f(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.f(locale, "locale");
        Intrinsics.f(timeController, "timeController");
        Intrinsics.f(onRentalClick, "onRentalClick");
        this.context = context;
        // The cast narrows the wildcard type so the callback can be invoked with a RentalBooking
        // directly.
        this.onRentalClick = (Function1<RentalBooking, Unit>) onRentalClick;
        String string = context.getString(R.string.VEHICLE_RENTAL_BOOKING_LIST_SCREEN_TITLE);
        Intrinsics.e(string, "context.getString(R.stri\u2026OOKING_LIST_SCREEN_TITLE)");
        this.headerItem = new HeadingDelegate.HeadingItem(string, R.dimen.text_size_xxxxlarge, false, null, null, null, null, false, 252, null);
    }

    /**
     * Each call submits a complete list that starts with the title. An empty or fully filtered
     * input submits the title alone; the empty message comes only from showEmptyState.
     */
    public final void showRentalBookings(List<RentalBooking> rentalBookings) {
        Intrinsics.f(rentalBookings, "rentalBookings");
        List listOf = CollectionsKt.d(this.headerItem);
        // Only bookings accepted by the filter are listed; they are sorted before being grouped by status
        Collection<RentalBooking> shownBookings = new ArrayList<>();
        for (RentalBooking shownBooking : rentalBookings) {
            if (RentalBookingFilter.isShown(shownBooking)) {
                shownBookings.add(shownBooking);
            }
        }
        // BookingStartTimeComparator ranks by RentalBookingSorter.STATUS_COMPARATOR first and
        // breaks its ties by start or end time.
        Iterable sectionedBookings = CollectionsKt.Q0(shownBookings, new BookingStartTimeComparator<>(RentalBookingSorter.STATUS_COMPARATOR));
        // LinkedHashMap keeps statuses in the order they first appear in sectionedBookings, and
        // each list keeps that iteration order. As a result, both the order of sections and the
        // order within each section follow it.
        Map<RentalBookingStatus, List<RentalBooking>> linkedHashMap = new LinkedHashMap<>();
        Iterator it = sectionedBookings.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            RentalBooking rentalBooking = (RentalBooking) next;
            RentalBookingStatus status = rentalBooking.getStatus();
            List<RentalBooking> bookings = linkedHashMap.get(status);
            if (bookings == null) {
                bookings = new ArrayList<>();
                linkedHashMap.put(status, bookings);
            }
            bookings.add(rentalBooking);
        }
        Collection collection = new ArrayList();
        Iterator<Map.Entry<RentalBookingStatus, List<RentalBooking>>> it2 = linkedHashMap.entrySet().iterator();
        // Counts only sections that received a heading, not map entries, so a skipped status does
        // not advance it.
        int index = 0;
        while (true) {
            if (!it2.hasNext()) {
                // The loop ends by returning here. Once every status has been handled, the title
                // list and the collected sections are combined and submitted in a single
                // submitItems call.
                List nonEmptySections = CollectionsKt.w(collection);
                submitItems(CollectionsKt.H0(listOf, nonEmptySections));
                return;
            }
            Map.Entry<RentalBookingStatus, List<RentalBooking>> next = it2.next();
            List<RentalBooking> booking = next.getValue();

            String sectionHeading;
            // Only LEASED and RESERVED get a heading. PENDING, FINISHED and CANCELED produce no
            // section, so their bookings are not shown even though they passed the filter.
            switch (next.getKey()) {
                case LEASED:
                    sectionHeading = context.getString(R.string.VEHICLE_RENTAL_BOOKING_LIST_CATEGORY_ACTIVE_BOOKINGS);
                    break;
                case RESERVED:
                    sectionHeading = context.getString(R.string.VEHICLE_RENTAL_BOOKING_LIST_CATEGORY_RESERVATIONS);
                    break;
                case PENDING:
                case FINISHED:
                case CANCELED:
                    sectionHeading = null;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            List section;
            if (sectionHeading != null) {
                // The third argument is false for the first heading and true for every later one.
                // For example, if leased bookings come before reserved ones, the active-bookings
                // label gets false and the reservations label gets true.
                LabelItem headline = new LabelItem(sectionHeading,
                        null,
                        index != 0,
                        0,
                        0, false, 58, null);
                List h = CollectionsKt.d(headline);
                index++;
                Iterable rentalBookingItems = booking;
                Collection bookingItems = new ArrayList(CollectionsKt.t(rentalBookingItems, 10));
                Iterator it3 = rentalBookingItems.iterator();
                while (it3.hasNext()) {
                    final RentalBooking clickedBooking = (RentalBooking) it3.next();
                    // Each row gets its own Function0 that captures that row's booking, so a click
                    // reports exactly the booking shown in the row.
                    bookingItems.add(new RentalBookingAdapter.RentalBookingItem(clickedBooking, new Function0() {
                        @Override
                        public Object invoke() {
                            performClick();
                            return Unit.INSTANCE;
                        }

                        public final void performClick() {
                            onRentalClick.invoke(clickedBooking);
                        }
                    }));
                }
                // A section is its label followed by its booking rows, in grouped order.
                section = CollectionsKt.H0(h, bookingItems);
            } else {
                section = null;
            }

            if (section != null) {
                collection.add(section);
            }

        }
    }

    public final void showEmptyState() {
        String message = context.getString(R.string.VEHICLE_RENTAL_BOOKING_LIST_EMPTY_MESSAGE);
        Intrinsics.e(message, "context.getString(R.stri\u2026OKING_LIST_EMPTY_MESSAGE)");
        // Submits just the title heading followed by an empty-state entry that shows the
        // empty-list message.
        submitItems(CollectionsKt.l(headerItem, new EmptyStateContent(new TextLabel(message), false, false, false, false, 30, null)));
    }

}
