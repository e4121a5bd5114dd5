/*
 * Declares one operation that hands an EventInternal with its TransportContext and an
 * ExceptionCallback to an implementation.
 */
package de.rendavia.mticket.response;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface TransportSender {
    void deliver(TransportContext transportContext, EventInternal event, ExceptionCallback callback);
}
