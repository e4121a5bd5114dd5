/*
 * Base for HTTP services that record when they last synchronised, under a preference key each
 * subclass passes in. handleIntent stores the current time under that key, getLastSyncDate reads
 * it back with -1 as the default, and isFirstSync treats any negative value as never synced. When
 * an exception occurs, doInCaseofException adds the HTTP response status of the sync or download
 * request to the result data before handing off to the superclass.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.services.sync;

import android.content.Intent;
import android.os.Bundle;

import de.rendavia.android.libesp.MobileShopPrefKey;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpRequest;
import de.rendavia.mobileshop.ticketkauf.mticket.request.HttpResponseStatus;
import de.rendavia.mobileshop.ticketkauf.mticket.services.BaseHttpService;
import de.rendavia.mticket.response.HttpResponseException;
import de.rendavia.mticket.response.MobileShopPrefs;
import de.rendavia.mticket.response.ErrorMessageException;
import de.rendavia.mticket.response.ResponseException;
import de.rendavia.mticket.response.ServerTimeUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public abstract class SyncService extends BaseHttpService
{
    /**
     * Preference key under which the last sync time is stored, in epoch milliseconds.
     */
    private MobileShopPrefKey mPrefKey;

    public SyncService(final String name, final MobileShopPrefKey sharedPrefKey)
    {
        super(name);
        mPrefKey = sharedPrefKey;
    }

    /**
     * HttpRequest for the synchronisation.
     */
    protected HttpRequest<?> mSyncRequest;

    /**
     * HttpRequest for the download.
     */
    protected HttpRequest<?> mDownloadRequest;

    @Override
    protected Bundle doInCaseofException(final Exception e, final Bundle data)
    {
        HttpResponseStatus status = null;

        // A request that was never assigned, or that has no response yet, contributes no status.
        if (mSyncRequest != null && mSyncRequest.getResponse() != null)
        {
            status = mSyncRequest.getResponse().getStatus();
        }

        // the download response status takes precedence
        if (mDownloadRequest != null && mDownloadRequest.getResponse() != null)
        {
            status = mDownloadRequest.getResponse().getStatus();
        }

        // If neither request has a status, the bundle gets no http_response_status entry.
        if (status != null)
        {
            data.putParcelable("http_response_status", status);
        }

        return super.doInCaseofException(e, data);
    }

    protected long getLastSyncDate()
    {
        // Returns -1 when nothing has been stored yet, and isFirstSync relies on that.
        return MobileShopPrefs.getLong(getApplicationContext(), mPrefKey, -1L);
    }

    @Override
    protected void handleIntent(final Intent intent) throws HttpResponseException, UnsupportedEncodingException, ResponseException, IOException, ErrorMessageException
    {
        // The base implementation only stamps the sync date, using the calendar from
        // ServerTimeUtils rather than System time. An override that does not call super leaves the
        // stored date unchanged.
        final Calendar now = ServerTimeUtils.getServerCalendar(getApplicationContext());
        updateLastSyncDateOnSharedPrefs(now);
    }

    protected boolean isFirstSync()
    {
        return getLastSyncDate() < 0;
    }

    protected void updateLastSyncDateOnSharedPrefs(final Calendar now)
    {
        MobileShopPrefs.setLong(getApplicationContext(), mPrefKey, now.getTimeInMillis());
    }
}
