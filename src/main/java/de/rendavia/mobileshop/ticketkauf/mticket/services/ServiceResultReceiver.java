/*
 * Receives BaseHttpService results on the given handler and forwards them to a listener. A sync
 * listener gets only OK and ERROR. A download listener also gets PROGRESS, with the ticket
 * identification from the bundle. Error bundles are turned into an HttpResponseStatus the same way
 * ServiceResultConverter does, and the status code is also copied from a stored
 * HttpResponseException.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.response.HttpResponseException;

public class ServiceResultReceiver extends ResultReceiver {
    public static final String TAG = ServiceResultReceiver.class.getSimpleName();
    private SyncServiceListener mSyncServiceListener;
    private DownloadServiceListener mDownloadServiceListener;

    public interface SyncServiceListener {
        public void onServiceFinished(String serviceName);

        public void onServiceFailed(HttpResponseStatus httpStatus);
    }

    public interface DownloadServiceListener {
        public void onDownloadStarted(TicketIdentification ticketIdentification);

        public void onDownloadFinished(TicketIdentification ticketIdentification);

        public void onDownloadFailed(TicketIdentification ticketIdentification,
                HttpResponseStatus httpStatus);
    }

    public ServiceResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * Each listener constructor sets only its own listener, so a receiver built through them
     * serves one kind of listener.
     */
    public ServiceResultReceiver(Handler handler, SyncServiceListener listener) {
        this(handler);
        mSyncServiceListener = listener;
    }

    public ServiceResultReceiver(Handler handler, DownloadServiceListener listener) {
        this(handler);
        mDownloadServiceListener = listener;
    }

    private HttpResponseStatus convertResultDataToHttpResponseStatus(Bundle resultData) {
        HttpResponseStatus mHttpStatus = null;
        if (resultData.containsKey(BaseHttpService.HTTP_RESPONSE_STATUS)) {
            mHttpStatus = resultData.getParcelable(BaseHttpService.HTTP_RESPONSE_STATUS);
        }
        if (mHttpStatus == null) {
            mHttpStatus = new HttpResponseStatus(HttpResponseStatus.UNKNOWN_ERROR);
        }
        // The status code is copied only when the status does not already carry an exception;
        // otherwise the parcelled status is returned unchanged.
        if (resultData.containsKey(BaseHttpService.EXCEPTION) && !mHttpStatus.hasException()) {
            Exception exception = (Exception) resultData.getSerializable(BaseHttpService.EXCEPTION);
            if (exception instanceof HttpResponseException) {
                mHttpStatus
                        .setStatusCode(((HttpResponseException) exception).getStatus()
                                .getStatusCode());
            }
            mHttpStatus.setException((Exception) resultData.getSerializable(BaseHttpService.EXCEPTION));
        }
        return mHttpStatus;
    }

    private TicketIdentification getTicketIdFormResultData(Bundle resultData) {
        // The key must match the one download services put into their result bundle; a missing
        // entry yields null.
        return (TicketIdentification) resultData.getParcelable("ticket_identification");
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Used when an OK bundle is null or lacks the service name.
        String serviceName = "unknown";

        if (mSyncServiceListener != null) {
            // PROGRESS results are ignored for sync listeners.
            if (resultCode == BaseHttpService.ServiceResult.OK.key) {
                if (resultData != null) {
                    if (resultData.containsKey(BaseHttpService.SERVICE_NAME)) {
                        serviceName = resultData.getString(BaseHttpService.SERVICE_NAME);
                    }
                }
                mSyncServiceListener.onServiceFinished(serviceName);
            } else if (resultCode == BaseHttpService.ServiceResult.ERROR.key) {
                mSyncServiceListener.onServiceFailed(convertResultDataToHttpResponseStatus(resultData));
            }
        }

        if (mDownloadServiceListener != null) {
            if (resultCode == BaseHttpService.ServiceResult.PROGRESS.key) {
                // PROGRESS marks the start of a download, using code 0 from ServiceResult.
                mDownloadServiceListener.onDownloadStarted(getTicketIdFormResultData(resultData));
            } else if (resultCode == BaseHttpService.ServiceResult.OK.key) {
                mDownloadServiceListener.onDownloadFinished(getTicketIdFormResultData(resultData));
            } else if (resultCode == BaseHttpService.ServiceResult.ERROR.key) {
                mDownloadServiceListener.onDownloadFailed(getTicketIdFormResultData(resultData),
                        convertResultDataToHttpResponseStatus(resultData));
            }
        }
    }
}
