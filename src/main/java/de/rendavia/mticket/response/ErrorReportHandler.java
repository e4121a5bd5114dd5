/*
 * Declares two calls that each return a DeliveryStatus: one for a Session and one for an
 * EventPayload, both taking DeliveryParams.
 */
package de.rendavia.mticket.response;

import com.bugsnag.android.EventPayload;
import com.bugsnag.android.DeliveryParams;
import com.bugsnag.android.DeliveryStatus;
import com.bugsnag.android.Session;

public interface ErrorReportHandler {
    DeliveryStatus createReport(Session exception, DeliveryParams options);

    DeliveryStatus createReportFromError(EventPayload error, DeliveryParams options);
}
