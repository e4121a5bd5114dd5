package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Returns a dialog-based SMS retriever for the given context.
 */
public final class DialogProviderFactory {
    public static SmsRetrieverClient create(@NonNull Context context) {
        return new DialogSmsRetrieverClient(context);
    }
}
