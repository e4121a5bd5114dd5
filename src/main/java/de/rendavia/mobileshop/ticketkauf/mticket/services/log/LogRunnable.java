/*
 * Uploads one host's pending log messages in fixed-size chunks and records each outcome in the
 * local log store. The constructor builds a LogRepository over the app's database helper. run()
 * splits the list with chopList, sends each chunk with LogRequest and passes the parsed
 * LogResponse to handleResponse. That method either removes accepted logs or, through
 * raiseErrorCount, raises their error count and pushes back their retry date. The caller supplies
 * a CountDownLatch shared with sibling runnables, and run() counts it down once at the end so the
 * caller can wait for all hosts.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services.log;

import android.app.Service;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.response.ErrorMessageException;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.LogRepository;
import de.rendavia.mticket.response.LogRequest;
import de.rendavia.mticket.response.ResponseException;
import de.rendavia.mticket.response.TicketDatabaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class LogRunnable implements Runnable
{
    private static final String TAG = LogRunnable.class.getSimpleName();

    /**
     * Retry delay in milliseconds: 3 * 60 * 60 * 1000 = 10,800,000, which is three hours added to
     * the current time in raiseErrorCount.
     */
    private static final int RETRY_DELAY = 3 * 60 * 60 * 1000;
    private final Service    mService;
    private final CountDownLatch         mLatch;
    private final String mHost;
    private final List<LogMessage> mLogs;
    private final int            mLogsPerRequest;
    private final LogRepository               mPeer;

    public LogRunnable(final Service service, final CountDownLatch latch, final String host, final List<LogMessage> logMessages, final int logsPerRequest) {
            mService = service;
            mLatch = latch;
            mHost = host;
            mLogs = logMessages;
            mLogsPerRequest = logsPerRequest;
            // Each runnable creates its own LogRepository object from the application context, so
            // runnables on different pool threads do not share one repository instance.
            mPeer = new LogRepository(service.getApplicationContext(), TicketDatabaseHelper.getInstance(service.getApplicationContext()));
        }

    private void handleResponse(final LogResponse response)
        {
            LogCat.v(TAG, "handleResponse");

            // A response without a status changes nothing, so its logs stay in the store exactly
            // as they were.
            if (response.getStatus() != null)
            {
                LogCat.v(TAG, "handleResponse " + response.getStatus());
                switch (response.getStatus().getStatusCode())
                {
                    case HttpResponseStatus.SYSTEM_MAINTENANCE:
                        // service unavailable: the logs are left untouched
                        break;
                    // Only on OK are the logs deleted from the store. The deleted logs are the
                    // ones listed in the response, not necessarily the whole chunk that was sent.
                    case HttpResponseStatus.OK:
                        mPeer.removeLogs(response.getLogs());
                        break;
                    // Any other status code is treated as a failure for the logs the response
                    // lists.
                    default:
                        raiseErrorCount(response.getLogs());
                        break;
                }
            }
        }

        private void raiseErrorCount(final List<LogMessage> logs)
        {
            LogCat.v(TAG, "raiseErrorCount");
            // The retry date is computed once before the loop, so every log in this batch gets the
            // same value.
            long retryDate = System.currentTimeMillis() + RETRY_DELAY;
            for (LogMessage logMessage : logs)
            {
                logMessage.setErrorcount(logMessage.getErrorcount() + 1);
                logMessage.setRetrydate(retryDate);
            }
            mPeer.updateLogs(logs);
        }

        /**
         * Splits the list into consecutive views of at most size elements; for example, 25 logs
         * with size 10 give the ranges 0-10, 10-20 and 20-25. The chunks are subList views of the
         * given list, and an empty list yields no chunks, so run sends nothing but still counts
         * down.
         */
        protected List<List<LogMessage>> chopList(final List<LogMessage> list, final int size) {
            LogCat.v(TAG, "chopList: " + list.size());
            final List<List<LogMessage>> ret = new ArrayList<>();
            for (int i = 0; i < list.size(); i += size) {
                ret.add(list.subList(i, Math.min(i + size, list.size())));
            }
            return ret;
        }

    @Override
    public void run() {
        try {
            for (final List<LogMessage> chunk : chopList(mLogs, mLogsPerRequest)) {
                try {
                    // Each chunk is a separate request. When one throws, handleResponse is
                    // skipped, so that chunk's logs are neither removed nor marked, and later
                    // chunks are still sent.
                    handleResponse((LogResponse) LogRequest.create(mService, mHost, chunk).execute());
                } catch (HttpResponseException | ResponseException | IOException | ErrorMessageException e) {
                    // ignored, continue with the next chunk
                }
            }
        } finally {
            // Reached even if an unchecked exception escapes the loop. The latch must be counted down
            // exactly once per runnable, or the service's await never returns.
            mLatch.countDown();
        }
    }
}
