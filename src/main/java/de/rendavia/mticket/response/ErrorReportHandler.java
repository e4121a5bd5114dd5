package de.rendavia.mticket.response;

import com.bugsnag.android.w;

/**
 * Builds an error report from an exception or an error, applying the given options.
 */
public interface ErrorReportHandler {
    com.bugsnag.android.o createReport(com.bugsnag.android.l0 exception, ReportOptions options);

    com.bugsnag.android.o createReportFromError(w error, ReportOptions options);
}
