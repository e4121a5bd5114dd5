/*
 * Runs one sync round for a single host: it posts the given ticket identifications to the sync
 * endpoint, then brings local state in line with the response. The response's template-colors
 * resource is checked first, then local tickets for this host and the active backend that the
 * server no longer lists are deleted, and then metadata is requested for the server's ticket IDs
 * that are not yet stored. The shared latch is counted down once per run, whether the run succeeds
 * or fails. Failures are put into the service's result bundle under "exception" and passed to the
 * exception handler.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services.sync.tickets;

import android.content.Intent;
import android.os.Bundle;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;
import de.rendavia.mobileshop.ticketkauf.mticket.model.resource.Resource;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketMeta;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.SyncRequestBody;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.SyncResponse;
import de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist.TicketRequestBody;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.services.BaseHttpService;
import de.rendavia.mobileshop.ticketkauf.mticket.services.resources.FileUtils;
import de.rendavia.mobileshop.ticketkauf.mticket.services.sync.BaseExceptionHandler;
import de.rendavia.mticket.response.SyncRequestFactory;
import de.rendavia.mticket.response.TicketListRequest;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.BackendRegistry;
import de.rendavia.mticket.response.TicketDatabaseHelper;
import de.rendavia.mticket.response.ResponseException;
import de.rendavia.mticket.response.TicketMetaRepository;
import de.rendavia.mticket.response.TicketTable;
import de.rendavia.mticket.response.ErrorMessageException;
import de.rendavia.mticket.response.ResourceDownloader;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * This class is a Runnable that will call the Sync API
 */
public class TicketSyncRunnable implements Runnable {
    private static final String TAG = TicketSyncRunnable.class.getSimpleName();

    /**
     * Number of download attempts for the template colors file; each attempt whose hash does not
     * match deletes the file before the next try.
     */
    private static final int RETRY_COUNT = 3;

    private BaseHttpService mService;
    private CountDownLatch mLatch;
    private String mHost;
    private Intent mIntent;
    /**
     * Sent in the sync request body, and used again in downloadMetadata to request missing tickets
     * by their full identification instead of by bare ID.
     */
    private List<TicketIdentification> mTicketIdentification;
    private BaseExceptionHandler mExceptionHandler;

    public TicketSyncRunnable(BaseHttpService service,
                              CountDownLatch latch,
                              String host,
                              List<TicketIdentification> ticketIdentifications,
                              Intent intent,
                              BaseExceptionHandler exceptionHandler) {
        mService = service;
        mLatch = latch;
        mHost = host;
        mTicketIdentification = ticketIdentifications;
        mExceptionHandler = exceptionHandler;
        mIntent = intent;
    }

    /**
     * Compare tickets from parameter (eg from server response) with tickets from devide and delete the ones who has to be deleted from device
     *
     * @param ticketIDs  Ticket IDs from server
     * @param ticketMetas Ticket metas from devices
     */
    private int deleteTickets(List<String> ticketIDs, List<TicketMeta> ticketMetas) {
        // Matching is by ticket ID string. For example, server IDs [A, B] and local metas [A, C]
        // give [C] to delete; B is left for downloadMetadata.
        LogCat.v(TAG, "deleteTickets");

        List<String> ticketIDsToDelete = new ArrayList<>();
        for (TicketMeta meta : ticketMetas) {
            if (!ticketIDs.contains(meta.getTicketId())) {
                ticketIDsToDelete.add(meta.getTicketId());
                LogCat.v(TAG, "Delete Ticket with id: " + meta.getTicketId());
            }
        }
        LogCat.e(TAG, "Number of Tickets to delete: " + ticketIDsToDelete.size());

        int numDeleted = 0;
        // The table is only opened when something must go; otherwise the method returns 0.
        if (ticketIDsToDelete.size() > 0) {
            TicketTable ticketTable = new TicketTable(mService, TicketDatabaseHelper.getInstance(mService));
            numDeleted = ticketTable.deleteTickets(mHost, ticketIDsToDelete, BackendRegistry.getActiveBackend().getBackendKey());
        }
        LogCat.v(TAG, "Number of deleted Tickets: " + numDeleted);
        return numDeleted;
    }

    private boolean downloadFile(Resource resource, File file, int retryCount) throws Exception {
        // The post-decrement gives exactly retryCount attempts: with 3, the body runs while the
        // count is 3, 2 and 1. With 0 or less, nothing is downloaded and false is returned. An
        // exception from execute ends the retries and propagates to the caller.
        while ((retryCount--) > 0) {
            ResourceDownloader downloader = ResourceDownloader.create(mService, resource, file);
            downloader.execute();
            // The expected hash is compared without regard to case against the SHA-1 the
            // downloader computed. A mismatch deletes the file so that no corrupt copy stays in
            // place.
            if (resource.getHash().equalsIgnoreCase(downloader.getDownloadedSha1())) {
                return true;
            } else {
                file.delete();
            }
        }
        return false;
    }

    /**
     * Compare tickets from parameter (eg from server response) with tickets from devide and download the missing
     *
     * @param ticketIDs  Ticket IDs from server
     * @param ticketMetas Ticket metas from devices
     */
    private void downloadMetadata(List<String> ticketIDs, List<TicketMeta> ticketMetas) throws HttpResponseException, UnsupportedEncodingException,
            ResponseException, IOException, ErrorMessageException {
        LogCat.v(TAG, "downloadMetadata");

        // Starts from every server ID and removes those already stored locally. For example,
        // server [A, B, C] and local [A] leave [B, C].
        List<String> ticketIDsMissing = new ArrayList<>(ticketIDs);
        List<TicketIdentification> ticketIdentifications = new ArrayList<>();

        for (TicketMeta meta : ticketMetas) {
            if (ticketIDsMissing.contains(meta.getTicketId())) {
                ticketIDsMissing.remove(meta.getTicketId());
            }
        }

        // check if the given ticket identifications have an ID which is missing
        for (TicketIdentification ticketIdentification : mTicketIdentification) {
            if (ticketIDsMissing.contains(ticketIdentification.getTicketId())) {
                ticketIDsMissing.remove(ticketIdentification.getTicketId());
                ticketIdentifications.add(ticketIdentification);
            }
        }

        TicketRequestBody postBody = new TicketRequestBody();
        postBody.applyDetails(mService, false);

        boolean ticketsToDownload = false;

        if (ticketIDsMissing.size() > 0) {
            postBody.addTicketIds(ticketIDsMissing);
            ticketsToDownload = true;
        }

        if (ticketIdentifications.size() > 0) {
            postBody.addTickets(ticketIdentifications);
            ticketsToDownload = true;
        }

        // When nothing is missing, no metadata request is sent at all.
        if (ticketsToDownload) {
            HttpRequest<List<TicketMeta>> request = TicketListRequest.create(mService, mHost, postBody);
            request.execute();
        }
    }

    private void handleSyncResponse(SyncResponse syncResponse) throws HttpResponseException, UnsupportedEncodingException, ResponseException, IOException,
            ErrorMessageException {
        LogCat.v(TAG, "handleSyncResponse: response=" + syncResponse);

        // The colors file is handled before ticket reconciliation. Its download errors are logged
        // inside verifyTicketTemplateColorsResource and do not stop the deletes and downloads that
        // follow.
        verifyTicketTemplateColorsResource(syncResponse.getTicketTemplateColors());

        List<String> ticketIDs = syncResponse.getTickets();
        TicketMetaRepository metaPeer = new TicketMetaRepository(mService, TicketDatabaseHelper.getInstance(mService));
        // The local list is limited to this host and the active backend, matching the scope that
        // deleteTickets passes to the table.
        List<TicketMeta> ticketMetas = metaPeer
                .getTicketsByHostAndBackend(mHost,
                        BackendRegistry.getActiveBackend().getBackendKey());

        deleteTickets(ticketIDs, ticketMetas);
        downloadMetadata(ticketIDs, ticketMetas);
    }

    /**
     * Verify if the ticket template colors is the newest.
     */
    private void verifyTicketTemplateColorsResource(Resource resource) {
        File tmcFile = TicketSyncService.getTicketTemplateColorFile(mService, mHost);
        // There are three cases. If the response has no resource, the local file is removed. If
        // there is no local file, it is downloaded. If a file exists, it is downloaded again only
        // when its SHA-1 cannot be read or differs from the resource hash.
        if (resource == null) {
            if (tmcFile.exists()) {
                tmcFile.delete();
            }
        } else if (!tmcFile.exists()) {
            try {
                downloadFile(resource, tmcFile, RETRY_COUNT);
            } catch (Exception e) {
                LogCat.stackTrace(TAG, e);
            }
        } else {
            String hash = FileUtils.getSha1(tmcFile);
            if (hash == null || !hash.equalsIgnoreCase(resource.getHash())) {
                try {
                    downloadFile(resource, tmcFile, RETRY_COUNT);
                } catch (Exception e) {
                    LogCat.stackTrace(TAG, e);
                }
            }
        }
    }

    @Override
    public void run() {
        // The bundle is obtained before the try so that the catch block can attach the exception
        // to it.
        Bundle bundle = mService.getServiceResultBundle();
        try {
            LogCat.v(TAG, "Syncing TicketTemplate for TicketIdentifier " + mTicketIdentification);

            SyncRequestBody body = new SyncRequestBody(mTicketIdentification);
            HttpRequest<SyncResponse> request = SyncRequestFactory.create(mService, mHost, body);
            SyncResponse response = request.execute();
            // A null response skips reconciliation, but the latch is still counted down in
            // finally.
            if (response != null)
                handleSyncResponse(response);
        } catch (Exception ex) {
            LogCat.e(TAG, "Downloading TicketTemplate FAILED for TicketReference " + mTicketIdentification + ". ExceptionMsg: " + ex.getMessage());
            LogCat.stackTrace(TAG, "Exception in TicketTemplateTask.run()", ex);

            bundle.putSerializable("exception", ex);

            mExceptionHandler.onExceptionThrown(TAG, mIntent, BaseHttpService.ServiceResult.ERROR, bundle);
        } finally {
            // Counting down in finally ensures that a failed or thrown sync still releases anyone
            // waiting on the shared latch.
            mLatch.countDown();
        }
    }
}
