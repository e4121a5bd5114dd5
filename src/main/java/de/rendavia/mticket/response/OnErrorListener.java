/*
 * Receives a Bugsnag error Event and answers with a boolean.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.bugsnag.android.Event;

public interface OnErrorListener {
    boolean onError(@NonNull Event event);
}
