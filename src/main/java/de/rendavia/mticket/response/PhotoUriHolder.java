/*
 * Holds an optional notification payload and exposes its secondary text parsed as a Uri. A payload
 * with a zero timestamp is stamped with the current time on construction.
 */
package de.rendavia.mticket.response;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhotoUriHolder {
    @Nullable
    private final NotificationPayload push;

    public PhotoUriHolder(@NonNull NotificationPayload push) {
        // Null is accepted despite the annotation; getUri then returns null.
        if (push == null) {
            this.push = null;
        }
        else {
            if (push.getTimestamp() == 0) {
                // This writes into the caller's payload object itself, because the reference is
                // stored as given.
                push.setTimestamp(SystemClock2.getInstance().currentTimeMillis());
            }
            this.push = push;
            new NotificationPayloadParams(push);
        }
    }

    @Nullable
    public Uri getUri() {
        if (push == null) {
            return null;
        }

        String data = push.getSecondaryText();
        // Returns null both when there is no payload and when its secondary text is null.
        return data != null ? Uri.parse(data) : null;
    }
}
