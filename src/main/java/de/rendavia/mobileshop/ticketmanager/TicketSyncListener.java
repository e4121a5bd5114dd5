/*
 * Receives the result of a ticket sync started by TickeosLibrary.syncTickets and forwards it to
 * the static listener set TickeosLibrary.syncListeners. On failure it shows an error dialog unless
 * the listener is silent. On success it starts a download of all tickets.
 */
package de.rendavia.mobileshop.ticketmanager;

import android.content.Context;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mobileshop.ticketkauf.mticket.services.ServiceResultReceiver;

final class TicketSyncListener implements ServiceResultReceiver.SyncServiceListener {

	final Context context;
	final boolean silent;
	final boolean downloadAfterSync;

	TicketSyncListener(Context context, boolean silent) {
		this.context = context;
		this.silent = silent;
		// This is always true, so every finished sync triggers a full ticket download.
		downloadAfterSync = true;
	}

	@Override
	public void onServiceFailed(final HttpResponseStatus status) {
		LogCat.v("TickeosLibrary", "syncTickets failed: " + status);
		if (!silent) {
			CustomErrorDialog.build(context, status).show();
		}
		for (final TickeosLibraryTicketSyncEventListener l : TickeosLibrary.syncListeners) {
			l.onTicketSyncFailed(status);
		}
	}

	@Override
	public void onServiceFinished(String tenant) {
		LogCat.v("TickeosLibrary", "syncTickets finished");
		for (final TickeosLibraryTicketSyncEventListener l : TickeosLibrary.syncListeners) {
			l.onTicketSyncFinished();
		}
		if (downloadAfterSync) {
			// A null refList asks the download service for all tickets.
			TickeosLibrary.downloadTickets(context, null);
		}
		
	}
	
}
