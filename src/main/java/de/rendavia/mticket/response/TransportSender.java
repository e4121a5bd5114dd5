package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.e;

public interface TransportSender {
    /**
     * Delivers the event in transportContext and reports the outcome through callback.
     */
    void deliver(com.google.android.datatransport.runtime.g transportContext, e event, ExceptionCallback callback);
}
