/*
 * Used as a sort comparator for rental bookings: the wrapped comparator ranks them first, and ties
 * are broken by a time chosen from each booking's status.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders bookings with the given comparator first. Bookings it treats as equal are ordered by start time
 * when reserved or pending and by end time otherwise.
 */
public final class BookingStartTimeComparator<T> implements Comparator {
    final Comparator delegate;

    public BookingStartTimeComparator(Comparator comparator) {
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The delegate always decides first. The status switches below run only when it returns 0,
        // so the casts to RentalBooking can fail only for tied elements that are not bookings.
        int compare = this.delegate.compare(obj, obj2);
        if (compare == 0) {
            RentalBooking rentalBooking = (RentalBooking) obj;
            Comparable firstTime;
            // RESERVED and PENDING bookings use their start time; LEASED, FINISHED and CANCELED
            // use the end time from RentalTimeFormatter. Any other status throws
            // NoWhenBranchMatchedException.
            switch (rentalBooking.getStatus()) {
                case RESERVED:
                case PENDING:
                    firstTime = rentalBooking.getStartTime();
                    break;
                case LEASED:
                case FINISHED:
                case CANCELED:
                    firstTime = RentalTimeFormatter.getEndTimeMillis(rentalBooking);
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            RentalBooking otherBooking = (RentalBooking) obj2;
            Comparable secondTime;
            switch (otherBooking.getStatus()) {
                case RESERVED:
                case PENDING:
                    secondTime = otherBooking.getStartTime();
                    break;
                case LEASED:
                case FINISHED:
                case CANCELED:
                    secondTime = RentalTimeFormatter.getEndTimeMillis(otherBooking);
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Kotlin's compareValues orders a null before any non-null value. When the delegate
            // ties them, a reserved booking's start time can be compared directly with a finished
            // booking's end time.
            compare = ComparisonsKt.compareValues(firstTime, secondTime);
        }
        return compare;
    }
}
