/*
 * Turns a map of API client keys to connection results into one readable failure message.
 * getMessage walks every entry once, building "apiName: result" text for each. While it does so it
 * tracks whether any result succeeded, which picks the sentence that goes before the joined
 * entries.
 */
package de.rendavia.mticket.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public class ApiAvailabilityException extends Exception {
    private final ArrayMap<ClientKey<?>, ConnectionResult> availabilityMap;

    public ApiAvailabilityException(@RecentlyNonNull ArrayMap<ClientKey<?>, ConnectionResult> availabilityMap) {
        this.availabilityMap = availabilityMap;
    }

    @Override
    @NonNull
    public String getMessage() {
        ArrayList entries = new ArrayList();
        // Stays true only if no result reports isSuccess(). This selects between the "None" and "Some"
        // prefixes.
        boolean noneAvailable = true;
        // An empty map skips the loop and leaves the flag true, so the message is the "None ..."
        // sentence followed by nothing. A key mapped to null fails the not-null check below and
        // throws instead of producing a message.
        for (ClientKey<?> key : this.availabilityMap.keySet()) {
            ConnectionResult result = Preconditions.checkNotNull(this.availabilityMap.get(key));
            noneAvailable &= !result.isSuccess();
            String apiName = key.getApiName();
            String resultText = String.valueOf(result);
            StringBuilder sb = new StringBuilder(String.valueOf(apiName).length() + 2 + resultText.length());
            sb.append(apiName);
            sb.append(": ");
            sb.append(resultText);
            entries.add(sb.toString());
        }
        StringBuilder message = new StringBuilder();
        if (noneAvailable) {
            message.append("None of the queried APIs are available. ");
        } else {
            message.append("Some of the queried APIs are unavailable. ");
        }
        // Entries are separated by "; ". For example, keys A and B where only B succeeded give
        // "Some of the queried APIs are unavailable. A: ...; B: ...".
        message.append(TextUtils.join("; ", entries));
        return message.toString();
    }
}
