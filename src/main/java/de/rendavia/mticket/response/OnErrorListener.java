package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.bugsnag.android.l0;

public interface OnErrorListener {
    /**
     * Called with each event. The returned boolean is this listener's verdict on that event.
     */
    boolean onError(@NonNull l0 event);
}
