package de.rendavia.mobileshop.ticketmanager;

import android.content.Context;
import android.os.Handler;
import android.webkit.CookieSyncManager;

import de.rendavia.mobileshop.ticketkauf.mticket.backend.Backend;
import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mobileshop.ticketkauf.mticket.services.ServiceResultReceiver;
import de.rendavia.mobileshop.ticketkauf.mticket.services.sync.tickets.TicketDownloadService;
import de.rendavia.mobileshop.ticketkauf.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mobileshop.ticketmanager.ticket.TickeosTicketActivity;
import de.rendavia.mobileshop.ticketmanager.ticket.TickeosTicketFragment;
import de.rendavia.mticket.response.BackendRegistry2;
import de.rendavia.mticket.response.TenantManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Static entry point for the ticket library. Every public operation calls initialize first, so
 * callers need no separate setup step.
 */
public abstract class TickeosLibrary {

	/**
	 * Set only after all setup steps in initialize have run, so a repeated call becomes a no-op.
	 * The flag is not synchronized.
	 */
	private static boolean initialized = false;
		
	/**
	 * Package-private so TicketSyncListener can notify sync listeners. A copy-on-write set lets
	 * listeners be added or removed while a notification loop is iterating, and it ignores
	 * duplicates.
	 */
	static CopyOnWriteArraySet<TickeosLibraryTicketSyncEventListener> syncListeners = new CopyOnWriteArraySet<>();
	private static CopyOnWriteArraySet<TickeosLibraryTicketDownloadEventListener> downloadListeners = new CopyOnWriteArraySet<>();

	/**
	 * One shared listener for every download receiver. It forwards each service callback to all
	 * registered download listeners in turn.
	 */
	private static final ServiceResultReceiver.DownloadServiceListener downloadServiceListener = new ServiceResultReceiver.DownloadServiceListener() {

		@Override
		public void onDownloadStarted(final TicketIdentification ticketIdentification) {
			LogCat.v(TAG, "downloadTicket started " + ticketIdentification);
			for (final TickeosLibraryTicketDownloadEventListener l : downloadListeners) {
				l.onTicketDownloadStarted(ticketIdentification);
			}
		}

		@Override
		public void onDownloadFinished(final TicketIdentification ticketIdentification) {
			LogCat.v(TAG, "downloadTicket finished " + ticketIdentification);
			for (final TickeosLibraryTicketDownloadEventListener l : downloadListeners) {
				l.onTicketDownloadFinished(ticketIdentification);
			}
		}

		@Override
		public void onDownloadFailed(final TicketIdentification ticketIdentification, final HttpResponseStatus status) {
			LogCat.v(TAG, "downloadTicket failed " + ticketIdentification + ": " + status);
			for (final TickeosLibraryTicketDownloadEventListener l : downloadListeners) {
				l.onTicketDownloadFailed(ticketIdentification, status);
			}
		}

	};
	/**
	 * TickeosLibrary's own log lines use this tag, while TicketSyncListener logs under
	 * "TickeosLibrary".
	 */
	public static final String TAG = "b";

	public static TickeosTicketFragment getTicketFragment(final Context context, final TicketIdentification ticketIdentification) 
			throws TickeosTicketActivity.TicketNotFoundException {
		TickeosLibrary.initialize(context);
		return TickeosTicketFragment.getTickeosTicketFragment(context, ticketIdentification);
	}
	
	public static void initialize(final Context context) {
		if (!initialized) {
			// Force loading of the AsyncTask class
			try {
				// The AsyncTask class is loaded here on purpose. A missing class is ignored, so
				// initialization continues without it.
				Class.forName("android.os.AsyncTask");
			} catch (final ClassNotFoundException e) {
				// ignore
			}
			// The cookie sync manager is created before any backend or tenant setup runs.
			CookieSyncManager.createInstance(context);

			// The tenant manager is initialized before the backend is loaded. Each one is guarded
			// so that setup done elsewhere (for example by configureBackend) is not repeated.
			if (!TenantManager.isInitialized()) {
				TenantManager.initialize();
			}
			
			if (!BackendRegistry2.isInitialized()) {
				BackendRegistry2.loadActiveBackend(context);
			}
			initialized = true;
		}
	}

	public static void showTicket(final Context context, final TicketIdentification identification) 
			throws TickeosTicketActivity.TicketNotFoundException {
		TickeosLibrary.initialize(context);
		TickeosTicketActivity.showTicket(context, identification);
	}

	/**
	 * Starts a download process for the given ticket identifications.</br>
	 * When this method is called there are some steps that need to be done first</br>
	 * <ul>
	 * <li>First we have to check if the application is already initialized
	 * (initialize)</li>
	 * <li>Then we create a ServiceResultReceiver object and use a private
	 * Listener (downloadServiceListener), that will get information about the
	 * service progress and will forward these informations to the listeners of
	 * this class.</li>
	 * </ul>
	 * 
	 * @param context
	 *            The context this method was called from
	 * @param refList
	 *            List of ticket identifications for which a download is started
	 *            or null if all ticktes should be downloaded
	 * @return true if the download starts successfully
	 */
	public static boolean downloadTickets(final Context context, final List<TicketIdentification> refList) {
		TickeosLibrary.initialize(context);
		// The Handler is created on the calling thread, so that thread needs a Looper. Service
		// callbacks are delivered on that thread.
		final ServiceResultReceiver receiver = new ServiceResultReceiver(new Handler(), downloadServiceListener);
		// A null refList asks the service to download all tickets.
		return TicketDownloadService.start(context, receiver, refList);
	}

	/**
	 * Starts a synchronization process for the given ticket identifications. It also does some preparations:
	 *
	 * First we have to check if the application is already initialized (initialize)
	 * Then we create a ServiceResultReceiver object and use a private {@link TicketSyncListener}.
	 *
	 * @param context		Context this method was called from
	 * @param refList		{@link List} of {@link TicketIdentification}s of ticket identifications for which a sync is started
	 * @param silent		If silent is {@code true} no error dialog will be shown when an error occurs
	 * @return true if the synchronization starts successfully
	 */
	public static boolean syncTickets(final Context context, final List<TicketIdentification> refList, final boolean silent) {
		TickeosLibrary.initialize(context);
		// A new sync listener is made per call, so the silent flag applies only to this sync run.
		// When the run finishes, it starts a download of all tickets.
		final ServiceResultReceiver receiver = new ServiceResultReceiver(new Handler(), new TicketSyncListener(context, silent));
		return TicketSyncService.start(context, receiver, refList);
	}

	/**
	 * Adds an Event Listener
	 * 
	 * @return False if the listener was already registered or no listener was
	 *         provided otherwise true
	 */
	public static boolean addTicketDownloadListener(final TickeosLibraryTicketDownloadEventListener listener) {
		// A null listener is rejected before it reaches the set. A duplicate returns false because
		// the set does not change.
		return listener != null && downloadListeners.add(listener);
	}
	
	/**
	 * Adds an Event Listener
	 * 
	 * @return False if the listener was already registered or no listener was
	 *         provided otherwise true
	 */
	public static boolean addTicketSyncListener(final TickeosLibraryTicketSyncEventListener listener) {
		return listener != null && syncListeners.add(listener);
	}

	/**
	 * Sets config values for the backend with the given key
	 *
	 * @param backendKey
	 *            Backend key
	 * @param host
	 *            Host registered
	 * @param tenant
	 *            Tenant
	 * @return Returns <code>true</code> if the backend was found, else
	 *         <code>false</code>
	 */
	public static boolean configureBackend(final String backendKey, final String host, final String tenant) {

		// This does not call initialize, because it needs only the tenant manager. It can
		// therefore run before any other library call.
		if (!TenantManager.isInitialized()) {
			// Initialize tenant manager
			TenantManager.initialize();
		}

		// Get backend
		final Backend b = BackendRegistry2.getBackend(backendKey);
		// An unknown backend key leaves everything unchanged and returns false.
		if (b != null) {
			// Set properties
			b.setHost(host);
			b.setTenant(tenant);
			return true;
		}
		return false;
	}

	public static boolean removeTicketDownloadListener(final TickeosLibraryTicketDownloadEventListener listener) {
		// Returns false if the listener was not registered, including when it is null.
		return downloadListeners.remove(listener);
	}
	
	public static boolean removeTicketSyncListener(final TickeosLibraryTicketSyncEventListener listener) {
		return syncListeners.remove(listener);
	}

}
