/*
 * Runs a background ticket sync. The static start method builds a shared launch intent carrying a
 * result receiver and optional ticket references, and handleIntent merges those references with
 * every ticket stored in the local metadata repository. The merged references are grouped by host,
 * and each group goes to a TicketSyncRunnable on a fixed thread pool, while handleIntent blocks on
 * a CountDownLatch sized to the group count and passed to every runnable. The static intent is
 * shared state: getResultReceiver reads the receiver from it until onDestroy clears it. On Android
 * O and later the service runs in the foreground with a low-importance download notification.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services.sync.tickets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ResultReceiver;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import de.rendavia.android.libesp.MobileShopPrefKey;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;
import de.rendavia.mobileshop.ticketkauf.mticket.services.BaseHttpService;
import de.rendavia.mobileshop.ticketkauf.mticket.services.ServiceResultReceiver;
import de.rendavia.mobileshop.ticketkauf.mticket.services.sync.SyncService;
import de.rendavia.mticket.response.CryptoUtils;
import de.rendavia.mticket.response.DeviceInfo;
import de.rendavia.mticket.response.TicketMetaRepository;
import de.rendavia.mticket.response.TicketReferenceMapper;
import de.tickeos.mobileshop.ticketmanager.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TicketSyncService extends SyncService
{

    public static final String TAG = TicketSyncService.class.getSimpleName();

    /**
     * Intent extra key under which start stores the parcelable list of ticket references to sync.
     */
    private static final String TICKETS_TO_SYNC = "tickets_to_sync";

    /**
     * Path segments of the template colour file built by getTicketTemplateColorFile.
     */
    private static final String PATH_PREFIX = "tick";
    private static final String COLOR_FILE_NAME = "ticket_template_colors";

    /**
     * Launch intent of the current run, written by start and cleared in onDestroy; it is static so
     * getResultReceiver can reach it without a service instance.
     */
    private static Intent sIntent;

    /**
     * Latch for the current handleIntent run, with one count per host group.
     */
    private CountDownLatch mSyncLatch;

    /**
     * Set by start and read when handleIntent finishes, so the logged duration runs from the start
     * call, including service startup, to the end of the sync.
     */
    private static long start_timestamp;

    public TicketSyncService()
    {
        // Hands the service tag and the LAST_TICKET_SYNC preference key to SyncService.
        super(TAG, MobileShopPrefKey.LAST_TICKET_SYNC);
    }

    @Override
    protected String getServiceName()
    {
        return TAG;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // From Android O a service launched with startForegroundService must promote itself to the
        // foreground, so this happens right on creation with a fixed notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            startForeground(4444, buildForegroundNotification());
        }
    }


    /**
     * Returns the receiver stored by start, or null when no run was started, the extra is missing,
     * or onDestroy has already cleared the intent.
     */
    public static ServiceResultReceiver getResultReceiver()
    {
        if (sIntent != null && sIntent.getExtras() != null && sIntent.getExtras().containsKey("result_receiver"))
        {
            return (ServiceResultReceiver) sIntent.getExtras().get("result_receiver");
        }
        return null;
    }

    @Override
    public void onDestroy()
    {
        sIntent = null;
        super.onDestroy();
    }

    @Override
    protected void handleIntent(Intent intent)
    {
        // Explicit references from the intent come first, and stored tickets are appended after
        // them.
        final List<TicketReference> ticketIdents = new ArrayList<>();
        if (intent.hasExtra(TICKETS_TO_SYNC))
        {
            ticketIdents.addAll(intent.getParcelableArrayListExtra(TICKETS_TO_SYNC));
        }
        LogCat.v(TAG, "Ticketsync ticketIdents (bevor peer) length: " + ticketIdents.size());
        List<TicketMeta> meta = new TicketMetaRepository(getApplicationContext(), mDatabaseProvider).getAllTickets();

        for (TicketReference tr : TicketReferenceMapper.toTicketReferences(meta))
        {
            // contains relies on TicketReference equality, so a ticket that is both passed in and
            // stored is synced once; with A in the intent and A and B in the database the list
            // becomes [A, B].
            if (!ticketIdents.contains(tr))
            {
                ticketIdents.add(tr);
            }
        }
        LogCat.v(TAG, "Ticketsync ticketIdents length: " + ticketIdents.size());
        // One group per host: three references on two hosts give two groups, a latch of 2 and two
        // runnables. With no references the latch starts at 0 and await returns at once.
        Map<String, List<TicketReference>> groups = TicketReferenceMapper.groupByHost(ticketIdents);
        mSyncLatch = new CountDownLatch(groups.size());
        // Pool size comes from DeviceInfo.getThreadCount, so when there are more hosts than
        // threads the extra groups wait in the queue for a free thread.
        final ExecutorService executor = Executors.newFixedThreadPool(DeviceInfo.getThreadCount(this));
        for (Map.Entry<String, List<TicketReference>> entry : groups.entrySet())
        {
            // Each runnable gets the shared latch, its host key and its own copy of that host's
            // references, and this service is passed in both the first and last argument.
            executor.execute(new TicketSyncRunnable(this, mSyncLatch, entry.getKey(), new ArrayList<TicketIdentification>(entry.getValue()), intent, this));
        }
        // shutdown refuses new tasks but lets the queued host groups run to completion.
        executor.shutdown();

        try
        {
            // Keeps this handleIntent call, and so the service, busy until the latch reaches zero.
            mSyncLatch.await();
            LogCat.v(TAG, TAG + " finished. Required time: " + (System.currentTimeMillis() - start_timestamp) + "ms");
        }
        catch (InterruptedException ex)
        {
            // On interruption the wait ends after logging, while host runnables may still be
            // running on the pool.
            LogCat.v(TAG, "Ticket " + ex.getClass().getSimpleName() + ": " + ex.getMessage());
        }
    }

    /**
     * Starts a run unless one is already active and returns whether it did; the receiver and the
     * optional references travel in the shared static intent.
     */
    public static boolean start(Context context, ResultReceiver resultReceiver, List<TicketIdentification> idents)
    {
        if (!isRunning(context))
        {
            LogCat.v(TAG, TAG + " starting now");
            start_timestamp = System.currentTimeMillis();
            sIntent = new Intent(context, TicketSyncService.class);
            sIntent.putExtra("result_receiver", resultReceiver);

            // Null or empty idents add no extra, so handleIntent then syncs only the stored
            // tickets.
            if (idents != null && idents.size() > 0)
            {
                sIntent.putParcelableArrayListExtra(TICKETS_TO_SYNC, TicketReferenceMapper.toTicketReferences(idents));
            }
            // On O and later uses startForegroundService when BaseHttpService reports the calling
            // context's class as running in the background, and plain startService otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BaseHttpService.isServiceRunningInBackground(context, context.getClass()))
            {
                context.startForegroundService(sIntent);
            }
            else
            {
                context.startService(sIntent);
            }
            return true;
        }
        LogCat.v(TAG, TAG + " already running");
        return false;
    }

    public static boolean isRunning(Context context)
    {
        return BaseHttpService.isRunning(context, TicketSyncService.class.getName());
    }

    public static void stop(Context context)
    {
        context.stopService(new Intent(context, TicketSyncService.class));
    }

    /**
     * Builds filesDir/tick/<sha1 hex of identifier>/ticket_template_colors; hashing gives every
     * identifier a fixed-length hex directory name, and the same identifier always maps to the
     * same file.
     */
    public static File getTicketTemplateColorFile(Context context, String identifier) {
        return new File(context.getFilesDir()
                + File.separator
                + PATH_PREFIX
                + File.separator
                + CryptoUtils.sha1Hex(identifier)
                + File.separator
                + COLOR_FILE_NAME);
    }
    /**
     * Builds the ongoing download notification shown in the foreground; on O and later it also
     * registers the channel and attaches that channel's id.
     */
    private Notification buildForegroundNotification() {
        String channelId = String.valueOf(R.string.notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setContentTitle(getString(R.string.notification_download_resources_title))
                .setContentText(getString(R.string.notification_download_resources_message))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setTicker(getString(R.string.notification_download_resources_title));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = buildNotificationChannel(
                    String.valueOf(R.string.notification_channel_description),
                    String.valueOf(R.string.notification_channel_name),
                    String.valueOf(R.string.notification_channel_id)
            );
            notificationBuilder.setChannelId(channelId);
        }

        return notificationBuilder.build();
    }

    /**
     * Registers a low-importance channel with lights and vibration off, skips registration when no
     * notification manager is available, and returns the id it was given.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String buildNotificationChannel(
            String channelDescription, CharSequence channelName, String channelId
    ) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.enableLights(false);
        channel.enableVibration(false);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
        return channelId;
    }
}
