/*
 * Maps a request status to a ride hailing error string: Status.Timeout gets the timeout message,
 * and every other status gets the generic failure message.
 */
package de.rendavia.mticket.response;

import androidx.annotation.StringRes;

import com.vallato.networking.Status;
import com.vallato.ridehailing.R;

public final class StatusMessagesKt {
    @StringRes
    public static final int getErrorMessageRes(Status status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        return status instanceof Status.Timeout ? R.string.RIDE_HAILING_REQUEST_TIMEOUT : R.string.RIDE_HAILING_REQUEST_FAILURE_GENERIC;
    }
}
