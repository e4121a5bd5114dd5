/*
 * Gets an SMS Retriever client from Google Play services for the given context.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

public final class DialogProviderFactory {
    public static SmsRetrieverClient create(@NonNull Context context) {
        return SmsRetriever.getClient(context);
    }
}
