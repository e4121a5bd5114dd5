/*
 * Uploads stored log messages to their servers in two passes, run as queued background work.
 * start() enqueues the job. onHandleWork returns early without a network connection. Otherwise it
 * groups the repository's default logs by host, runs one LogRunnable per host on a fixed thread
 * pool and waits on a latch sized to the host count. It then does the same for error logs, sending
 * one log per request. The repository and pool exist for a single onHandleWork call and are
 * released after the second wait.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services.log;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.log.LogMessage;
import de.rendavia.mobileshop.ticketmanager.TickeosLibrary;
import de.rendavia.mticket.response.DeviceInfo;
import de.rendavia.mticket.response.LogRepository;
import de.rendavia.mticket.response.TicketDatabaseHelper;
import de.rendavia.mticket.response.TicketReferenceMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogService extends JobIntentService
{
    private static final String TAG = LogService.class.getSimpleName();

    /**
     * JobIntentService expects the same job ID every time work is enqueued for this class.
     */
    private static final int JOB_ID                 = 106;
    private static final int MAX_ERRORCOUNT = 3;
    private static final int LOGS_PER_REQUEST_DEFAULT = 10;
    /**
     * Error logs go out one per request, so a rejected request concerns only a single log.
     */
    private static final int LOGS_PER_REQUEST_ERROR = 1;
    private CountDownLatch       mNewLatch;
    private CountDownLatch       mErrorLatch;
    private LogRepository             mPeer;

    public static void start(final Context context) {
            LogCat.v(TAG, TAG + " starting now");
            Intent intent = new Intent(context, LogService.class);
            enqueueWork(context, LogService.class, JOB_ID, intent);
        }

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        LogCat.v(TAG, "onHandleWork()");
        TickeosLibrary.initialize(this);
        // Check if a request can be performed right now
        if (!DeviceInfo.isNetworkConnected(this))
        {
            // Without a connection the job ends before any repository or pool is created, and all
            // logs stay stored for a later run.
            return;
        }
        // Initialize database
        mPeer = new LogRepository(this, TicketDatabaseHelper.getInstance(this));

        // Initialize Multithreading
        final ExecutorService pool = Executors.newFixedThreadPool(DeviceInfo.getThreadCount(this));

        Map<String, List<LogMessage>> LogsbyHost;

        //Step1: Send all default logs

        LogsbyHost = TicketReferenceMapper.groupByHost(mPeer.getDefaultLogs());
        // There is one count per host, matching the single countDown each LogRunnable makes. With
        // no logs the map is empty, the count is zero and await returns at once.
        mNewLatch = new CountDownLatch(LogsbyHost.size());

        for (final Map.Entry<String, List<LogMessage>> entry : LogsbyHost.entrySet())
        {
            pool.execute(new LogRunnable(this, mNewLatch, entry.getKey(), entry.getValue(), LOGS_PER_REQUEST_DEFAULT));
        }

        try
        {
            // Blocks until every host's runnable has counted down, so error logs are only read
            // once default sending has ended.
            mNewLatch.await();
            LogCat.v(TAG, "Sending default logs finished.");
        }
        catch (final InterruptedException e)
        {
            //Waiting for execution interrupted
            LogCat.v(TAG, "Sending default logs " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }


        //Step2: Send error logs, one per request
        LogsbyHost = TicketReferenceMapper.groupByHost(mPeer.getErrorLogs());
        mErrorLatch = new CountDownLatch(LogsbyHost.size());

        for (final Map.Entry<String, List<LogMessage>> entry : LogsbyHost.entrySet())
        {
            // The same pool is reused for the second pass, with a fresh latch sized to the number
            // of error-log hosts.
            pool.execute(new LogRunnable(this, mErrorLatch, entry.getKey(), entry.getValue(), LOGS_PER_REQUEST_ERROR));
        }

        try
        {
            mErrorLatch.await();
            LogCat.v(TAG, "Sending error logs finished.");
        }
        catch (final InterruptedException e)
        {
            //Waiting for execution interrupted
            LogCat.v(TAG, "Sending error logs " + e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        // Closed after both waits, so the runnables are done with this repository instance. The
        // pool is then shut down so its threads can end.
        mPeer.close();
        pool.shutdown();
    }
}
