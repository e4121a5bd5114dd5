/*
 * Starts the SMS retriever through the inherited startRetriever, passing a StatusListener built
 * around this client, and returns the resulting Play Services Task.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public final class PlayServicesTaskProvider extends RetrieverClient {
    public PlayServicesTaskProvider(@NonNull Context context) {
        super(context);
    }

    @Override
    public final Task<Void> startSmsRetriever() {
        return this.startRetriever(new StatusListener(this));
    }
}
