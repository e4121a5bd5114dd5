package de.rendavia.mobileshop.ticketkauf.mticket.services.sync.tickets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketReference;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.TicketRequestBody;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.services.BaseHttpService;
import de.rendavia.mobileshop.ticketkauf.mticket.services.ServiceResultReceiver;
import de.rendavia.mobileshop.ticketkauf.mticket.services.log.LogService;
import de.rendavia.mticket.response.NfcUtils;
import de.rendavia.mticket.response.TicketListRequest;
import de.rendavia.mticket.response.BackendRegistry;
import de.rendavia.mticket.response.DeviceInfo;
import de.rendavia.mticket.response.TicketMetaRepository;
import de.rendavia.mticket.response.TicketReferenceMapper;
import de.rendavia.mticket.response.TicketTable;
import de.rendavia.mticket.response.TicketStorageHelper;
import de.tickeos.mobileshop.ticketmanager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TicketDownloadService extends BaseHttpService {
	public static final String TAG = TicketDownloadService.class.getSimpleName();
	private static Intent sIntent;
	public static final String TICKET_IDENTIFICATION = "ticket_identification";
	private static long sTimestampStart;
	private static final String TICKETS_TO_DOWNLOAD = "ticket_to_download";
	private TicketMetaRepository mMetaPeer;
	private CountDownLatch mLatch;

	public TicketDownloadService() {
		super(TAG);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// From Android O on, a service started with startForegroundService must call
		// startForeground soon after, or the system stops it. So this happens first, in onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForeground(1111, buildForegroundNotification());
		}

		mMetaPeer = new TicketMetaRepository(getApplicationContext(), mDatabaseProvider);
	}

	@Override
	public void onDestroy() {
		// Clearing the static intent makes getResultReceiver return null and stop do nothing once
		// the service is gone.
		sIntent = null;
		super.onDestroy();
	}

	private Notification buildForegroundNotification() {

		// start in foreground
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(R.string.notification_channel_id));
		builder
				.setOngoing(true)
				.setContentTitle(getString(R.string.notification_download_resources_title))
				.setContentText(getString(R.string.notification_download_resources_message))
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker(getString(R.string.notification_download_resources_title));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id, name and description passed here are the resource ids turned into
			// strings, not the resolved texts. The same id string is used for the builder above.
			String channelId = buildNotificationChannel(String.valueOf(R.string.notification_channel_description), String.valueOf(R.string.notification_channel_name), String.valueOf(R.string.notification_channel_id));
			builder.setChannelId(channelId);
		}

		return builder.build();
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private String buildNotificationChannel(String channelDescription, CharSequence channelName, String channelId) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		int channelImportance = NotificationManager.IMPORTANCE_LOW;
		NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
		notificationChannel.setDescription(channelDescription);
		notificationChannel.enableLights(false);
		notificationChannel.enableVibration(false);

		// Creating a channel whose id already exists just updates it, so calling this on every
		// onCreate is allowed.
		if (notificationManager != null) {
			notificationManager.createNotificationChannel(notificationChannel);
		}

		return channelId;
	}

	@Override
	protected void handleIntent(Intent intent) throws Exception {
		LogCat.v(TAG, "handleIntent");

		//Step 1: Get all TicketMeta's.
		List<TicketMeta> tickets = mMetaPeer.getAllTickets();

		//Step 2: Delete expired TicketTemplate's.
		List<TicketMeta> expiredTickets = getExpiredTicketTemplates(tickets);
		deleteTicketTemplates(expiredTickets);

		//Step 3: Delete outdated Aztec content.
		if (BackendRegistry.getActiveBackend().isSupported()) {
			if (NfcUtils.isNfcAvailable(this)) {
				deleteAztecContent(expiredTickets);
			}
		}

		//Step 4: Download TicketTemplates
		List<TicketIdentification> ticketsToDownload;
		// Tickets passed to start() take precedence over the filtered list from storage. They
		// arrive as TicketReference parcelables, because TicketIdentification is copied into
		// parcelable references before it is put in the intent.
		if (intent.hasExtra(TICKETS_TO_DOWNLOAD)) {
			List<TicketReference> references = intent.getParcelableArrayListExtra(TICKETS_TO_DOWNLOAD);
			ticketsToDownload = new ArrayList<>(references.size());
			ticketsToDownload.addAll(references);
		} else {
			ticketsToDownload = getTicketsToDownload(tickets);
		}
		downloadTicketTemplates(ticketsToDownload, intent);

		//Step 5: Finish.
		LogCat.v(TAG, TAG + " finished. Required time: " + (System.currentTimeMillis() - sTimestampStart) + "ms");
	}

	/**
	 * delete TicketTemplate's from local storage of the eticket
	 */
	private void deleteTicketTemplates(List<TicketMeta> tickets) {
		TicketStorageHelper.deleteTicketTemplates(this, tickets);
	}

	/**
	 * Deletes Nfc-Aztec Transaction if downloaded/installed version is outdated.
	 *
	 * @param tickets List of tickets for which the Nfc-Aztec Transactions will be deleted.
	 */
	private void deleteAztecContent(List<TicketMeta> tickets) {
		if (tickets == null) {
			return;
		}
		TicketTable ticketTable = new TicketTable(getApplicationContext(), mDatabaseProvider);
		for (TicketMeta ticket : tickets) {
			LogCat.v(TAG, "Deleting TicketTemplate of TicketId " + ticket.getTicketId());

			ticketTable.clearAztecContent(ticket.getHost(), ticket.getTicketId(), ticket.getBackendKey());
		}
	}

	/**
	 * Download the TicketTemplates of the given tickets from the backend
	 */
	private void downloadTicketTemplates(List<TicketIdentification> tickets, Intent intent) {
		// The latch counts one per ticket and each TicketTemplateTask counts down in its finally
		// block, so await returns only after every task has ended, whether it failed or not. With
		// an empty list the count is zero and await returns at once.
		mLatch = new CountDownLatch(tickets.size());

		//Download TicketTemplates with a Fixed-ThreadPool:
		ExecutorService es = Executors.newFixedThreadPool(DeviceInfo.getThreadCount(this));

		for (TicketIdentification ticket : tickets) {
			es.execute(new TicketTemplateTask(ticket, intent));
		}

		//Wait for TicketTemplationTasks to be finished
		try {
			// This blocks the service's handling thread until all downloads finish. The pool
			// created above is shut down once the wait ends.
			mLatch.await();
			LogCat.v(TAG, "downloadTicketTemplates finished.");

			if (tickets.size() > 0) {
				LogService.start(getApplicationContext());
			}
		} catch (InterruptedException ex) {
			LogCat.v(TAG, "downloadTicketTemplates() " + ex.getClass().getSimpleName() + ": " + ex.getMessage());
		} finally {
			es.shutdown();
		}
	}

	/**
	 * Filter out the TicketTemplate's which belong a ticket that is outdated
	 */
	private List<TicketMeta> getExpiredTicketTemplates(List<TicketMeta> tickets) {
		List<TicketMeta> expiredTickets = new ArrayList<TicketMeta>();
		if (tickets != null) {
			for (TicketMeta ticket : tickets) {
				if (ticket.hasTemplate() && ticket.isTemplateExpired(this)) {
					expiredTickets.add(ticket);
				}
			}
		}
		return expiredTickets;
	}

	/**
	 * Filter out the Tickets which need a TicketTemplate to be downloaded, because
	 * no TicketTemplate exists yet and it is not expired.
	 */
	private List<TicketIdentification> getTicketsToDownload(List<TicketMeta> tickets) {
		List<TicketIdentification> ticketsToDownload = new ArrayList<>();
		if (tickets != null) {
			for (TicketMeta ticket : tickets) {
				// Tickets that already have a template are skipped. Expired tickets are also
				// skipped, since getExpiredTicketTemplates picks exactly those with a template
				// that has expired.
				if (!ticket.hasTemplate() && !ticket.isTemplateExpired(this)) {
					ticketsToDownload.add(ticket);
				}
			}
		}
		return ticketsToDownload;
	}


	@Override
	protected String getServiceName() {
		return TAG;
	}

	/**
	 * Check if TicketDownloadService is currently doing work.
	 */
	public static boolean isRunning(Context context) {
		return isRunning(context, TAG);
	}

	/**
	 * Start ticket download service.
	 *
	 * @param context        Application context to (re)attach to. Must not be
	 *                       {@code null}.
	 * @param resultReceiver that will be informed about download progress.
	 * @return True if the service was started now
	 */
	public static boolean start(Context context, ResultReceiver resultReceiver) {
		return start(context, resultReceiver, null);
	}

	/**
	 * Start ticket download service.
	 *
	 * @param context        Application context to (re)attach to. Must not be
	 *                       {@code null}.
	 * @param resultReceiver that will be informed about download progress.
	 * @param tickets        Tickets for which the TicketTemplation will be downloaded
	 * @return True if the service was started now
	 */
	public static boolean start(Context context, ResultReceiver resultReceiver, List<TicketIdentification> tickets) {
		boolean started = false;
		// start() returns false and leaves sIntent as it is when the service is already running.
		// The receiver passed in that case is not attached.
		if (!isRunning(context)) {
			LogCat.v(TAG, TAG + " starting now");

			started = true;

			sTimestampStart = System.currentTimeMillis();

			sIntent = new Intent(context, TicketDownloadService.class);

			sIntent.putExtra("result_receiver", resultReceiver);
			// The extra is only set for a non-empty list. Null or empty means handleIntent works
			// out the tickets to download from storage.
			if (tickets != null && tickets.size() > 0) {
				sIntent.putParcelableArrayListExtra(TICKETS_TO_DOWNLOAD, TicketReferenceMapper.toTicketReferences(tickets));
			}

			// Starting a service from the background on Android O and later requires
			// startForegroundService. The matching startForeground happens in onCreate.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isServiceRunningInBackground(context, context.getClass())) {
				context.startForegroundService(sIntent);
			} else {
				context.startService(sIntent);
			}
		} else {
			LogCat.v(TAG, TAG + " already running");
		}
		return started;
	}

	/**
	 * Get the ResultReceiver for this service.
	 *
	 * @return ResultReceiver
	 */
	public static ServiceResultReceiver getResultReceiver() {
		ServiceResultReceiver receiver = null;
		// This returns null when no service was started through start() or after onDestroy. The
		// cast assumes the receiver passed to start() is a ServiceResultReceiver.
		if (sIntent != null && sIntent.getExtras() != null && sIntent.getExtras().containsKey("result_receiver")) {
			receiver = (ServiceResultReceiver) sIntent.getExtras().get("result_receiver");
		}

		return receiver;
	}

	/**
	 * stop the currently running service
	 */
	public static void stop(Context context) {
		if (sIntent != null) {
			context.stopService(sIntent);
		}
	}

	private class TicketTemplateTask implements Runnable {

		private TicketIdentification mTicketIdentification;
		private Intent mIntent;

		public TicketTemplateTask(TicketIdentification ticketIdentification, Intent intent) {
			mTicketIdentification = ticketIdentification;
			mIntent = intent;
		}

		@Override
		public void run() {
			Bundle bundle = getServiceResultBundle();

			if (mTicketIdentification != null) {
				// Each task sends its own bundle, tagged with its ticket, so receivers can tell
				// which download a PROGRESS, OK or ERROR result belongs to.
				bundle.putParcelable(TICKET_IDENTIFICATION, new TicketReference(mTicketIdentification));
			}

			try {
				LogCat.v(TAG, "Downloading TicketTemplate for TicketIdentifier " + mTicketIdentification);
				TicketRequestBody body = new TicketRequestBody();
				body.addTicket(mTicketIdentification);
				body.applyDetails(getApplicationContext(), true);

				HttpRequest<List<TicketMeta>> request = TicketListRequest.create(getApplicationContext(), mTicketIdentification.getHost(), body);

				// PROGRESS is sent only after the request has been built, right before it runs. OK
				// is sent only if execute does not throw.
				sendResult(mIntent, ServiceResult.PROGRESS, bundle);

				request.execute();

				sendResult(mIntent, ServiceResult.OK, bundle);
			} catch (Exception ex) {
				LogCat.e(TAG, "Downloading TicketTemplate FAILED for TicketReference " + mTicketIdentification + ". ExceptionMsg: " + ex.getMessage());
				LogCat.stackTrace(TAG, "Exception in TicketTemplateTask.run()", ex);

				bundle.putSerializable("exception", ex);

				onExceptionThrown(TAG, mIntent, ServiceResult.ERROR, bundle);
			} finally {
				// Counting down in finally keeps await in downloadTicketTemplates from hanging
				// when a download throws.
				mLatch.countDown();
			}
		}
	}
}
