/*
 * Formats a sharing booking's time for display. formatDisplayTime shows remaining time for a
 * reserved booking and elapsed time for a leased, paused or finished one. It returns null for any
 * other status. Both helpers pass a number of seconds to DateFormatter.formatDuration.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SharingBooking;
import com.vallato.core.model.SharingBookingStatus;

public final class SharingBookingKt {
    public static final String formatDisplayTime(SharingBooking sharingBooking) {
        Intrinsics.checkNotNullParameter(sharingBooking, "<this>");
        SharingBookingStatus status = sharingBooking.getStatus();
        String result = null;
        // A null status makes this switch throw NullPointerException.
        switch (status) {
            case RESERVED:
                result = formatRemainingTime(sharingBooking);
                break;
            case LEASED:
            case PAUSED:
            case FINISHED:
                result = formatElapsedTime(sharingBooking);
                break;
            default:
                break;
        }
        return result;
    }

    public static final String formatElapsedTime(SharingBooking sharingBooking) {
        Intrinsics.checkNotNullParameter(sharingBooking, "<this>");
        return DateFormatter.formatDuration(sharingBooking.getTimeElapsedSeconds());
    }

    public static final String formatRemainingTime(SharingBooking sharingBooking) {
        Intrinsics.checkNotNullParameter(sharingBooking, "<this>");
        Long timeRemainingSeconds = sharingBooking.getTimeRemainingSeconds();
        // A missing remaining time is formatted as zero seconds.
        return DateFormatter.formatDuration(timeRemainingSeconds == null ? 0L : timeRemainingSeconds.longValue());
    }
}
